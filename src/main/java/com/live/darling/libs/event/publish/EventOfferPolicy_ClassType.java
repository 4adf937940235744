package com.live.darling.libs.event.publish;

/**
 * How a queued home event treats a queued event of its own class: None queues both,
 * UniqueDropAfter keeps the queued one and drops the new one, UniqueDropEarly drops the queued
 * ones and keeps the new one (ResumeLifecycleEventQueue.handle).
 */
public enum EventOfferPolicy_ClassType {
    None,
    UniqueDropAfter,
    UniqueDropEarly
}
