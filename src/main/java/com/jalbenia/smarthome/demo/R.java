package com.jalbenia.smarthome.demo;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int smh = 0x7f100000;

        private raw() {
        }
    }
}
