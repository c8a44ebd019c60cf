package com.zenrorio.smarthome.device.list.view;

import com.zenrorio.smarthome.common.ui.ISmhView;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar;

import java.util.List;

/**
 * View contract that the model drives. It re-declares showProgress from a parent interface, and
 * setRoomBackground's overlay flag is only a request that some background types ignore.
 */
public interface IDeviceListView extends ISmhView, FragmentWithToolbar {
    /**
     * Прогрес иконка завантаження даних
     *
     * @param showProgress
     */
    @Override
    void showProgress(boolean showProgress);

    /**
     * Показ прогрес-бару збереження даних
     *
     * @param inProgress
     */
    void showSaveProgress(boolean inProgress);

    /**
     * Оновлення наповнення списку
     *
     * @param dataList
     */
    void setAdapterData(List<IGroupDevListItem> dataList);

    /**
     * Повідомляємо адаптеру списку про зміни його даних
     */
    void updateAdapter();

    /**
     * Повідомляємо адаптеру списку про зміни його даних
     *
     * @param dataList
     */
    void updateAdapter(List<IGroupDevListItem> dataList);

    /**
     * Повідомляємо адаптеру списку про зміни кількості/місцезнаходження вибраних елементів
     *
     * @param notifyPosition
     */
    void updateAdapter(int notifyPosition);

    /**
     * Перемикаємо список та пустий плейсхолдер в випадку порожних/ненульових даних
     *
     * @param isDataEmpty
     */
    void updateListOnLoadFinished(boolean isDataEmpty);

    /**
     * Показ кількості вибраних елементів у тулбарі
     *
     * @param count
     */
    void setToolbarSelectedCount(int count);

    /**
     * Компонування тулбару повідомом про режим вибору груп
     *
     * @param isEditMode
     */
    void setToolbar(boolean isEditMode);

    /**
     * Встановлення тексту домену
     *
     * @param name назва
     */
    void setSelectedRoomName(String name);

    /**
     * Встановлення ресурсу фону домену
     *
     * @param domainBackgroundResource ресурс фону домену
     * @param fullForeground           показ градієнту поверх фото фону
     */
    void setRoomBackground(String domainBackgroundResource, boolean fullForeground);

    /**
     * вмикаємо-вимикаємо свайп рефреш лейауту
     *
     * @param isEnable готовність лейауту
     */
    void enableSwipeRefresh(boolean isEnable);

    /**
     * Відкриття меню вибору домену
     */
    void showRoomMenu();

    /**
     * Asks the host activity to rebuild its options menu, so the edit-mode item visibility is
     * recomputed.
     */
    void invalidateOptionsMenu();

}
