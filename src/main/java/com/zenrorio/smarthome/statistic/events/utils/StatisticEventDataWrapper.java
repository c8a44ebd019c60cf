/*
 * Converts statistics events between three forms: transfer objects, stored entities with separate
 * payload rows, and the StatisticsEvent objects the list code reads. It also turns stored counter
 * rows into counter DTOs. Transfer data can become either an entity plus payload rows or a DTO
 * directly, and an entity with its payload rows can be rebuilt into a DTO. When the UTC date is
 * missing, it is derived from the shifted local date through StatisticsTimeUtils. Each list method
 * maps elements one to one and keeps their order.
 */
package com.zenrorio.smarthome.statistic.events.utils;

import com.zenrorio.smarthome.statistic.events.dto.StatisticsEvent;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventItemWithCounterDTO;
import com.zenrorio.smarthome.statistic.events.dto.StatisticsEventTransfer;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEvent;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEventPayload;
import com.zenrorio.smarthome.statistic.events.entity.StatisticEventWithPayload;
import com.zenrorio.smarthome.statistic.events.entity.StatisticsEventCounter;
import com.zenrorio.smarthome.statistic.events.model.StatisticsEventParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticEventDataWrapper {

    /**
     * Converts each transfer with the same receiverId, so all resulting entities belong to one
     * receiver.
     */
    public static List<StatisticEvent> getStatisticEventEntity(List<StatisticsEventTransfer> statisticsEventTransferList,
                                                               String receiverId) {

        List<StatisticEvent> statisticEventList = new ArrayList<>();

        for (StatisticsEventTransfer statisticsEventTransfer : statisticsEventTransferList) {
            statisticEventList.add(getStatisticEventEntity(statisticsEventTransfer, receiverId));
        }

        return statisticEventList;
    }

    /**
     * Tags the entity with receiverId and copies the offset as it is, possibly null, unlike the
     * DTO conversions, which fall back to gmtZone.
     */
    public static StatisticEvent getStatisticEventEntity(StatisticsEventTransfer statisticsEventTransfer, String receiverId) {

        // getEventDate is read even when the UTC date is present, so a transfer must always carry
        // an event date.
        StatisticEvent statisticEvent = new StatisticEvent(statisticsEventTransfer.getEventId(),
                statisticsEventTransfer.getEventName(),
                statisticsEventTransfer.getEventDate().getTimestamp(),
                statisticsEventTransfer.getObjectType(),
                statisticsEventTransfer.getObjectId(),
                statisticsEventTransfer.getUtcEvenDate() != null ?
                        statisticsEventTransfer.getUtcEvenDate().getTimestamp()
                        : StatisticsTimeUtils.getUTCFromShiftedTime(statisticsEventTransfer.getEventDate().getTimestamp()),
                statisticsEventTransfer.getOffset(),
                receiverId);

        return statisticEvent;
    }

    /**
     * Produces one row per map entry, all tied to the same event id; an empty map gives an empty
     * list.
     */
    public static List<StatisticEventPayload> getStatisticEventPayloadEntity(Map<String, Object> payload, Long id) {

        List<StatisticEventPayload> statisticEventPayloadList = new ArrayList<>();

        for (Map.Entry<String, Object> payloadEntry : payload.entrySet()) {
            StatisticEventPayload statisticEventPayload = getStatisticEventPayloadEntity(payloadEntry, id);

            statisticEventPayloadList.add(statisticEventPayload);
        }

        return statisticEventPayloadList;
    }

    /**
     * Stores values as text through toString, and a null value becomes an empty string, so rows
     * read back yield strings rather than the original types.
     */
    public static StatisticEventPayload getStatisticEventPayloadEntity(Map.Entry<String, Object> payloadEntry, Long id){

        String attribute = payloadEntry.getKey();
        String value = (payloadEntry.getValue() != null) ? payloadEntry.getValue().toString() : "";
        StatisticEventPayload statisticEventPayload = new StatisticEventPayload(id, attribute, value);

        return statisticEventPayload;
    }

    /**
     * Goes straight from transfer objects to display objects without the entity step, passing each
     * element through the single-item converter.
     */
    public static List<StatisticsEvent> statisticEventTransferToDTO(List<StatisticsEventTransfer> statisticsEventTransferList) {

        List<StatisticsEvent> statisticEventDTOList = new ArrayList<>();

        for (StatisticsEventTransfer statisticsEventTransfer : statisticsEventTransferList) {
            statisticEventDTOList.add(statisticEventTransferToDTO(statisticsEventTransfer));
        }

        return statisticEventDTOList;
    }


    /**
     * Parses the raw payload into a map with StatisticsEventParser. A missing offset becomes
     * gmtZone, and a missing UTC date is computed from the shifted event date, which is also
     * passed on unchanged as the local date.
     */
    public static StatisticsEvent statisticEventTransferToDTO(StatisticsEventTransfer statisticsEventTransfer) {
        Map<String, Object> payloadMap = StatisticsEventParser.getAttributesMap(statisticsEventTransfer.getPayload());

        Integer offset = statisticsEventTransfer.getOffset() != null ?
                statisticsEventTransfer.getOffset() : StatisticsTimeUtils.gmtZone;

        Long dateUTC = statisticsEventTransfer.getUtcEvenDate() != null ?
                statisticsEventTransfer.getUtcEvenDate().getTimestamp()
                : StatisticsTimeUtils.getUTCFromShiftedTime(statisticsEventTransfer.getEventDate().getTimestamp());

        return new StatisticsEvent(statisticsEventTransfer.getEventId(),
                statisticsEventTransfer.getEventName(),
                statisticsEventTransfer.getEventDate().getTimestamp(),
                statisticsEventTransfer.getObjectType(),
                statisticsEventTransfer.getObjectId(),
                dateUTC,
                offset,
                payloadMap);
    }

    public static List<StatisticsEvent> statisticEventEntityToDTO(List<StatisticEventWithPayload> statisticEventWithPayload) {

        List<StatisticsEvent> statisticEventDTOList = new ArrayList<>();

        for (StatisticEventWithPayload eventWithPayload : statisticEventWithPayload) {
            statisticEventDTOList.add(statisticEventEntityToDTO(eventWithPayload));
        }

        return statisticEventDTOList;
    }

    /**
     * Rebuilds the payload map from the stored rows; if two rows share an attribute name, the
     * later one in the list overwrites the earlier.
     */
    public static StatisticsEvent statisticEventEntityToDTO(StatisticEventWithPayload eventWithPayload) {

        StatisticEvent statisticEvent = eventWithPayload.getStatisticEvent();
        Map<String, Object> payloadMap = new HashMap<>();

        for (StatisticEventPayload eventPayload : eventWithPayload.getStatisticEventPayload()) {
            payloadMap.put(eventPayload.getAttribute(), eventPayload.getValue());
        }

        // Uses the same fallbacks as for transfer objects: gmtZone for a missing offset, and a UTC
        // date derived from the stored shifted date.
        Integer offset = statisticEvent.getOffset() != null ?
                statisticEvent.getOffset() : StatisticsTimeUtils.gmtZone;

        Long dateUTC = statisticEvent.getDateUTC() != null ?
                statisticEvent.getDateUTC()
                : StatisticsTimeUtils.getUTCFromShiftedTime(statisticEvent.getDate());

        return new StatisticsEvent(statisticEvent.getId(),
                statisticEvent.getName(),
                statisticEvent.getDate(),
                statisticEvent.getObjectType(),
                statisticEvent.getObjectId(),
                dateUTC,
                offset,
                payloadMap);
    }

    public static List<StatisticsEventItemWithCounterDTO> statisticEventCounterEntityToDTO(List<StatisticsEventCounter> statisticsEventCounterList) {

        List<StatisticsEventItemWithCounterDTO> statisticsEventItemWithCounterDTOList = new ArrayList<>();

        for (StatisticsEventCounter statisticsEventCounter : statisticsEventCounterList) {
            statisticsEventItemWithCounterDTOList.add(statisticEventCounterEntityToDTO(statisticsEventCounter));
        }

        return statisticsEventItemWithCounterDTOList;
    }

    /**
     * Copies the seven display fields one by one into a new DTO, so a field added to either class
     * needs its own line here.
     */
    public static StatisticsEventItemWithCounterDTO statisticEventCounterEntityToDTO(StatisticsEventCounter statisticsEventCounter) {

        StatisticsEventItemWithCounterDTO dto = new StatisticsEventItemWithCounterDTO();
        dto.setItemTime(statisticsEventCounter.getItemTime());
        dto.setItemTitle(statisticsEventCounter.getItemTitle());
        dto.setItemText(statisticsEventCounter.getItemText());
        dto.setItemCounter(statisticsEventCounter.getItemCounter());
        dto.setObjectType(statisticsEventCounter.getObjectType());
        dto.setObjectId(statisticsEventCounter.getObjectId());
        dto.setIconId(statisticsEventCounter.getIconId());

        return dto;
    }

}
