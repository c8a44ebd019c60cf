package com.jalbenia.authorization.drm.view

/**
 * View interface for enter password screen.
 */
interface IDrmLoginEnterPassView : ISmhAuthDrmView
