package com.jalbenia.authorization.drm.view

/**
 * View interface for enter SMS screen.
 */
interface IDrmLoginSmsView : ISmhAuthDrmView
