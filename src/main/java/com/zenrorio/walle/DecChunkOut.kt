package com.zenrorio.walle

data class DecChunkOut(
    val chunk: ByteArray,
    val status: UserMessage
)
