package com.live.darling.libs.gartatia.lifecycle;

import app.upload.LoggerProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The thread monitor TimedRunnable reports to, under the member names it calls: what each thread
 * runs now, and the report of a task that held its thread too long.
 */
public final class ThreadMonitor {
    /** Per thread, the task it runs now (an empty name once the task returned). */
    public static final Map<Thread, CoinRechargeEvent> CoinPackageAdapter = new ConcurrentHashMap<>();

    public static final Settings settings = new Settings();

    /** A task's name and the time it was recorded. */
    public static final class CoinRechargeEvent {
        public final String name;
        public final long time;

        public CoinRechargeEvent(String name, long time) {
            this.name = name;
            this.time = time;
        }
    }

    public static final class Settings {
        /** Told a slow task's name and its cost in ms; logs it. */
        public Function2<String, Long, Unit> defaultName = (name, cost) -> {
            LoggerProxy.INSTANCE.w("GartaTia", "slow task " + name + " cost " + cost + "ms");
            return Unit.INSTANCE;
        };
    }
}
