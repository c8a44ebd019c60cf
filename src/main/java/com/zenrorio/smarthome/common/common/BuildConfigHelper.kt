/*
 * Maps the build flavor to a ClientCompanyType once and derives feature switches from that value.
 */
package com.zenrorio.smarthome.common.common

import com.zenrorio.smarthome.common.BuildConfig

class BuildConfigHelper {

    companion object {

        /**
         * Resolved lazily on first access and then cached, so BuildConfig.FLAVOR is matched only
         * once per process.
         */
        private val currentVal: ClientCompanyType by lazy {
            getVariable()
        }

        @JvmStatic
        fun getBuildType(): ClientCompanyType {
            return currentVal
        }

        /**
         * TRICOLOR turns this switch on and the two switches below off; every other type gives the
         * opposite result.
         */
        fun isAppsFlyerEnabled() = currentVal == ClientCompanyType.TRICOLOR

        @JvmStatic
        fun isLocalTokenEnabled() = currentVal != ClientCompanyType.TRICOLOR

        @JvmStatic
        fun isControllerVerifyEnabled() = currentVal != ClientCompanyType.TRICOLOR

        /**
         * Matching is exact and case-sensitive, and an unrecognised flavor falls back to
         * HORIZONTAL.
         */
        private fun getVariable() = when {
            BuildConfig.FLAVOR.equals("tricolor") -> ClientCompanyType.TRICOLOR
            BuildConfig.FLAVOR.equals("jalbenia") -> ClientCompanyType.HORIZONTAL
            BuildConfig.FLAVOR.equals("trueip") -> ClientCompanyType.TRUE_IP
            else -> ClientCompanyType.HORIZONTAL
        }

    }

}
