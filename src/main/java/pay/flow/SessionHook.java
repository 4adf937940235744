package pay.flow;

/** What a pay flow holds to reach its session (PayTask.SessionHandle: the task). */
public interface SessionHook {
}
