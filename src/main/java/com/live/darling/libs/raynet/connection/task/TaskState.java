/*
 * States of a connection task: created, waiting in a queue, or finished.
 */
package com.live.darling.libs.raynet.connection.task;

public enum TaskState {
    INIT,
    IN_QUEUE,
    FINISH;
}
