package com.zenrorio.walle

/* Статус подписок для ядра */
enum class SubscriptionStatus(){
    /**
     * Ordinals run 0 to 4 in declared order; reordering changes them.
     */
    SS_UNKNOWN,
    SS_ACTIVE,
    SS_DELETED,
    SS_LOCKED,
    SS_FINISHED,
}
