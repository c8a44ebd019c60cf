/*
 * Client variants that BuildConfigHelper derives from the build flavor.
 */
package com.zenrorio.smarthome.common.common

enum class ClientCompanyType {
    TRICOLOR, HORIZONTAL, TRUE_IP
}
