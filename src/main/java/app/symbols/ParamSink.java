package app.symbols;

import java.util.Map;

/** Takes the parameters of one event. */
public interface ParamSink {
    ParamSink putAll(Map map);
}
