/*
 * Three named domain kinds, with DT_UNKNOWN first at ordinal zero.
 */
package com.zenrorio.walle

enum class DomainType {
    DT_UNKNOWN ,
    DT_CONST   ,
    DT_TEMP
}
