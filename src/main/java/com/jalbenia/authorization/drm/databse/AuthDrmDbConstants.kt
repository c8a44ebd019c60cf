/*
 * Schema version and file name shared by the Room database and its builder.
 */
package com.jalbenia.authorization.drm.databse

class AuthDrmDbConstants {
    companion object {
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "com.zenrorio.smarthome.auth.drm.db"
    }
}
