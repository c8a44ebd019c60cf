package com.zenrorio.walle

/* Список стандартных зон для ядра */
enum class Zone(){
    /**
     * Z_GSOP has ordinal 0 and Z_HORIZON 1; reordering swaps them.
     */
    Z_GSOP,
    Z_HORIZON,
}
