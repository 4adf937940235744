/*
 * Holds a log filter that accepts every message and a limit of 10.
 */
package app.config

class LogFilterConfig {

    val filter: ((String) -> Boolean)? = {
        true
    }

    val limit: Int = 10

}
