/*
 * Feeds an ExpandableListView with statistics events grouped by date. The outer list of
 * statisticsEvents holds one child list per group, and groups holds the matching header item at
 * the same index. Group rows show the header's date string. Child rows show time, name, counter
 * and icon, and on a tap they pass the item's script id, name and room to the update callback.
 * Expand and collapse events are copied into each header's expanded flag. Both lists are stored by
 * reference, so callers must keep them the same length and in the same order.
 */
package com.zenrorio.smarthome.statistic.events.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.statistic.events.dto.StatisticEventDataItem;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventDateGroupItem;
import com.zenrorio.smarthome.statistic.events.loader.StatisticsListUpdateCallback;

import java.util.List;

public class StatisticsEventListByScenarioAdapter extends BaseExpandableListAdapter {
    /**
     * The outer index is the group position and the inner index is the child position; the size of
     * the outer list alone sets the group count.
     */
    private List<List<StatisticEventDataItem>> statisticsEvents;
    /**
     * Header items indexed like the outer list of statisticsEvents; they also hold the expanded
     * state written by onGroupExpanded and onGroupCollapsed.
     */
    private List<StatisticsEventDateGroupItem> groups;
    private Context context;
    private StatisticsListUpdateCallback statisticsListUpdateCallback;

    public StatisticsEventListByScenarioAdapter(Context context, List<List<StatisticEventDataItem>> statisticsEvents,
                                                List<StatisticsEventDateGroupItem> groups, StatisticsListUpdateCallback callback) {
        this.context = context;
        this.statisticsEvents = statisticsEvents;
        this.groups = groups;
        statisticsListUpdateCallback = callback;
    }

    @Override
    public int getGroupCount() {
        return statisticsEvents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return statisticsEvents.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return statisticsEvents.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so a child id is unique only within its own group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A layout is inflated only when no recycled row is passed in; otherwise the recycled view
        // is rebound below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.statistics_event_date_group_list_item, null);
        }

        TextView tvDate = convertView.findViewById(R.id.tvStatiscsEventDateRoom);
        ImageView ivExpandIcon = convertView.findViewById(R.id.ivStatiscsEventExpandIcon);
        // The text is set on every call, so a recycled header never keeps the date of the group it
        // showed before.
        tvDate.setText(groups.get(groupPosition).getDateString());

        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A new holder is filled and stored as the tag only on first inflation; for a recycled row
        // it is replaced by the holder already stored in the tag.
        ViewHolder viewHolder = new ViewHolder();

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.statistics_event_by_scenario_child_list_item, null);
            viewHolder.tvStatiscsEventTime = convertView.findViewById(R.id.tvStatiscsEventTime);
            viewHolder.tvStatiscsEventTitle = convertView.findViewById(R.id.tvStatiscsEventTitle);
            viewHolder.tvStatiscsItemCounter = convertView.findViewById(R.id.tvStatiscsItemCounter);
            viewHolder.ivStatiscsEventSelectIcon = convertView.findViewById(R.id.ivStatiscsEventSelectIcon);
            viewHolder.ivStatiscsItemIcon = convertView.findViewById(R.id.ivStatiscsItemIcon);

            convertView.setTag(viewHolder);
        } else {
            // Rows recycled into this method were inflated here, so their tag is always a
            // ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        StatisticEventDataItem item = statisticsEvents.get(groupPosition).get(childPosition);

        viewHolder.tvStatiscsEventTime.setText(item.getEventTime());
        viewHolder.tvStatiscsEventTitle.setText(item.getEventItemName());
        viewHolder.tvStatiscsItemCounter.setText(String.valueOf(item.getEventCounter()));
        viewHolder.ivStatiscsItemIcon.setImageResource(item.getIcon());
        // The listener is replaced on every bind, so a recycled row reports its current item. The
        // context must be a DashboardActivity, or the cast throws ClassCastException when the row
        // is clicked.
        convertView.setOnClickListener(v -> statisticsListUpdateCallback.updateStatisticsList((DashboardActivity) context, item.getScrtId(), item.getEventItemName(), item.getEventItemRoom(), false));


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are never selectable; clicks reach the code only through the row listener set
        // in getChildView.
        return false;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // The header flag is updated before the base class runs, so its state already matches when
        // the base notification fires.
        groups.get(groupPosition).setExpanded(false);
        super.onGroupCollapsed(groupPosition);
    }


    @Override
    public void onGroupExpanded(int groupPosition) {
        groups.get(groupPosition).setExpanded(true);
        super.onGroupExpanded(groupPosition);
    }

    /**
     * Caches the child row's views in the view tag, so findViewById runs only when a row is first
     * inflated.
     */
    public static class ViewHolder {
        TextView tvStatiscsEventTime;
        TextView tvStatiscsEventTitle;
        TextView tvStatiscsItemCounter;
        ImageView ivStatiscsEventSelectIcon;
        ImageView ivStatiscsItemIcon;
    }
}
