/*
 * Binds a list of WiFi to item_wifi rows, each showing the name and a state line of signal bars,
 * open or locked, and a connected marker. The list is held by reference and replaced with
 * setWiFiList; neither setter calls a notify method, so the caller must notify the adapter. Clicks
 * reach the one optional listener as adapter positions.
 */
package com.zennora.connectyq.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.connectyq.R;
import com.zennora.connectyq.ui.entity.WiFi;
import com.zennora.connectyq.util.WifiUtils;

import java.util.List;

/**
 * A row per WiFi: its name, and its signal, lock and connection state.
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.Holder> {
    private final LayoutInflater inflater;
    private final WifiUtils wifiUtils;
    private List<WiFi> wiFiList;
    private OnItemClickListener onItemClickListener;

    public WifiListAdapter(Context context, List<WiFi> wiFiList) {
        this.inflater = LayoutInflater.from(context);
        this.wifiUtils = WifiUtils.getInstance(context);
        this.wiFiList = wiFiList;
    }

    public void setWiFiList(List<WiFi> wiFiList) {
        this.wiFiList = wiFiList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        WiFi wifi = wiFiList.get(position);
        holder.name.setText(wifi.getWifiName());
        // Bars come from getSignal; any type except TYPE_NONE reads as locked.
        String state = "信号" + wifiUtils.getSignal(wifi.getLevel()) + " "
                + (wifi.getType() == WifiUtils.TYPE_NONE ? "开放" : "加密");
        holder.state.setText(wifi.isConnection() ? state + " 已连接" : state);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the click happens, so it follows rows that have moved
                // since binding; it can be NO_POSITION (-1) during a layout change.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because it is sized here without a check.
        return wiFiList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView state;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_item_name);
            state = itemView.findViewById(R.id.tv_item_state);
        }
    }
}
