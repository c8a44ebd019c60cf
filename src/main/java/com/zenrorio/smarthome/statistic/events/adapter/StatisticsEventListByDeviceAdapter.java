/*
 * Feeds an ExpandableListView with statistic events under date headers, where each row shows one
 * item's name, room, time, count and icon. statisticsEvents holds one child list per group, and
 * groups holds the header at the same index. Tapping a row hands the item's id, name, room and
 * device flag to StatisticsListUpdateCallback, together with the context cast to
 * DashboardActivity. Expanding and collapsing only record the state on the header, and unlike the
 * by-date adapter, collapsing starts no load.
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

public class StatisticsEventListByDeviceAdapter extends BaseExpandableListAdapter{

    private Context context;
    /**
     * Headers indexed in step with statisticsEvents, whose size sets the group count, so every
     * index used there needs an entry here.
     */
    private List<StatisticsEventDateGroupItem> groups;
    private List<List<StatisticEventDataItem>> statisticsEvents;
    /**
     * Receives row taps; it is called from the click listener that getChildView sets.
     */
    private StatisticsListUpdateCallback statisticsListUpdateCallback;

    public StatisticsEventListByDeviceAdapter(Context context,
                                              List<List<StatisticEventDataItem>> statisticsEvents,
                                              List<StatisticsEventDateGroupItem> groups,
                                              StatisticsListUpdateCallback statisticsListUpdateCallback) {
        this.context = context;
        this.statisticsEvents = statisticsEvents;
        this.groups = groups;
        this.statisticsListUpdateCallback=statisticsListUpdateCallback;
    }

    public static class ViewHolder {
        TextView tvStatiscsEventTitle;
        TextView tvStatiscsEventRoom;
        TextView tvStatiscsEventTime;
        TextView tvStatiscsItemCounter;
        ImageView ivStatiscsEventSelectIcon;

        ImageView ivStatisticsItemIcon;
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the positions themselves, so a child id is unique only within its group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, final ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.statistics_event_date_group_list_item, null);
        }
        TextView tvDateRoom = (TextView) convertView.findViewById(R.id.tvStatiscsEventDateRoom);
        ImageView ivExpandIcon = (ImageView) convertView.findViewById(R.id.ivStatiscsEventExpandIcon);


        StatisticsEventDateGroupItem statisticsEventDateGroupItem = groups.get(groupPosition);

        // There is no null check here, so every header in groups must be non-null.
        tvDateRoom.setText(statisticsEventDateGroupItem.getDateString());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // The holder is filled only when a row is inflated and kept in its tag, so reused rows
        // skip the findViewById calls.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) LayoutInflater.from(context);
            convertView = infalInflater.inflate(
                    R.layout.statistics_event_by_device_child_list_item, null);

            holder.tvStatiscsEventTime = (TextView) convertView
                    .findViewById(R.id.tvStatiscsEventTime);
            holder.tvStatiscsEventTitle = (TextView) convertView
                    .findViewById(R.id.tvStatiscsEventTitle);
            holder.tvStatiscsEventRoom = (TextView) convertView
                    .findViewById(R.id.tvStatiscsEventRoom);
            holder.tvStatiscsItemCounter = (TextView) convertView
                    .findViewById(R.id.tvStatiscsItemCounter);
            holder.ivStatiscsEventSelectIcon = (ImageView) convertView
                    .findViewById(R.id.ivStatiscsEventSelectIcon);
            holder.ivStatisticsItemIcon = (ImageView) convertView
                    .findViewById(R.id.ivStatisticsItemIcon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StatisticEventDataItem statisticsItem = (StatisticEventDataItem) getChild(
                groupPosition, childPosition);

        holder.tvStatiscsEventTime.setText(statisticsItem.getEventTime());
        holder.tvStatiscsEventTitle.setText(statisticsItem.getEventItemName());
        holder.tvStatiscsEventRoom.setText(statisticsItem.getEventItemRoom());
        // String.valueOf makes the count display as text; passing an int straight to setText would
        // look it up as a string resource id.
        holder.tvStatiscsItemCounter.setText(String.valueOf(statisticsItem.getEventCounter()));
        holder.ivStatisticsItemIcon.setImageResource(statisticsItem.getIcon());
        // Icons are drawn at 60% opacity.
        holder.ivStatisticsItemIcon.setAlpha(0.6F);

        // A new listener is set on every bind, so a reused row reports the item it now shows,
        // captured in the final statisticsItem.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // context must be a DashboardActivity, or this cast throws ClassCastException when
                // the row is tapped.
                statisticsListUpdateCallback.updateStatisticsList((DashboardActivity)context,
                        statisticsItem.getObjectId(),
                        statisticsItem.getEventItemName(),
                        statisticsItem.getEventItemRoom(),
                        statisticsItem.isDevice());
            }
        });
        return convertView;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Only records the state; collapsing here starts no reload.
        groups.get(groupPosition).setExpanded(false);
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        groups.get(groupPosition).setExpanded(true);
        super.onGroupExpanded(groupPosition);
    }


}
