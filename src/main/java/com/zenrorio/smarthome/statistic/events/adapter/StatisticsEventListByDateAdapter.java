/*
 * Feeds an ExpandableListView with statistic events grouped by date. statisticsEvents holds one
 * child list per group, and groups holds the matching header at the same index. Group and child
 * rows are inflated once and rebound on reuse, with child rows holding a ViewHolder in the view's
 * tag. Expanding or collapsing a group records that state on its header, and collapsing also
 * passes the group's position to LoadByDateCollapseEvent.
 */
package com.zenrorio.smarthome.statistic.events.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.statistic.events.dto.StatisticEventDataItem;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventDateGroupItem;

import java.util.List;

public class StatisticsEventListByDateAdapter extends BaseExpandableListAdapter {

    /**
     * Indexed in step with statisticsEvents; getGroupCount counts statisticsEvents, so groups
     * needs an entry for every index used there.
     */
    private final List<StatisticsEventDateGroupItem> groups;
    private final Context context;
    /**
     * The outer list is the groups; each inner list is that group's events and is also the source
     * for getChild.
     */
    private final List<List<StatisticEventDataItem>> statisticsEvents;
    private final LoadByDateCollapseEvent loadByDateCollapseEvent;

    public StatisticsEventListByDateAdapter(Context context,
                                            List<List<StatisticEventDataItem>> statisticsItems,
                                            List<StatisticsEventDateGroupItem> groups,
                                            LoadByDateCollapseEvent loadByDateCollapseEvent) {
        this.context = context;
        this.statisticsEvents = statisticsItems;
        this.groups = groups;
        this.loadByDateCollapseEvent=loadByDateCollapseEvent;
    }

    public static class ViewHolder {
        TextView tvStatiscsEventTime;
        TextView tvDeviceAction;
        ImageView ivIconImage;
        ImageView ivColorIcon;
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
            LayoutInflater infalInflater = (LayoutInflater) LayoutInflater.from(context);
            convertView = infalInflater.inflate(R.layout.statistics_event_date_group_list_item, null);
        }
        TextView tvDateRoom = (TextView) convertView.findViewById(R.id.tvStatiscsEventDateRoom);
        ImageView ivExpandIcon = (ImageView) convertView.findViewById(R.id.ivStatiscsEventExpandIcon);

        StatisticsEventDateGroupItem statisticsEventDateGroupItem = groups.get(groupPosition);


        // A null header leaves the row blank instead of throwing, and the text is always set, so a
        // reused row does not keep an old date.
        String t = "";
        if (statisticsEventDateGroupItem != null)
            t=statisticsEventDateGroupItem.getDateString();
        tvDateRoom.setText(t);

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
        // The holder is filled only when a row is inflated and stored in its tag; reused rows read
        // it back instead of repeating findViewById.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(
                    R.layout.statistics_event_by_date_child_list_item, null);

            holder.tvStatiscsEventTime = (TextView) convertView
                    .findViewById(R.id.tvStatisticsEventTime);

            holder.ivIconImage = (ImageView)convertView.findViewById(R.id.ivIconImage);
            holder.tvDeviceAction=(TextView)convertView.findViewById(R.id.tvDeviceAction);
            holder.ivColorIcon =(ImageView)convertView.findViewById(R.id.ivColorIcon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StatisticEventDataItem statisticsItem = (StatisticEventDataItem) getChild(
                groupPosition, childPosition);

        holder.ivIconImage.setImageResource(statisticsItem.getIcon());
        // Icons are drawn at 60% opacity.
        holder.ivIconImage.setAlpha(0.6F);
        holder.tvStatiscsEventTime.setText(statisticsItem.getEventTime());
        holder.tvDeviceAction.setText(statisticsItem.getEventAction());

        // A null hue hides the swatch. Otherwise HSVToColor turns the HSV array into a colour that
        // the SRC filter applies to the swatch background. INVISIBLE keeps the swatch's space, and
        // both branches set visibility because rows are reused.
        if(statisticsItem.getEventColorHue()!=null){
            holder.ivColorIcon.setVisibility(View.VISIBLE);
            holder.ivColorIcon.getBackground().setColorFilter(Color.HSVToColor(statisticsItem.getEventColorHue()), PorterDuff.Mode.SRC);
        }else{
            holder.ivColorIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // The flag is already false when loadEventsForCurrentDate is called with this position.
        groups.get(groupPosition).setExpanded(false);
        loadByDateCollapseEvent.loadEventsForCurrentDate(groupPosition);
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Only records the state; expanding starts no load.
        groups.get(groupPosition).setExpanded(true);
        super.onGroupExpanded(groupPosition);
    }


}
