package com.zenrorio.walle

data class ContentDescription(val contentId: String)
