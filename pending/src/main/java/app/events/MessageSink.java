/*
 * Receives raw item lists and each source holder's animation outcome, whether failure or result.
 */
package app.events;

import animation2.AnimFailure;
import animation2.AnimResult;
import animation2.SrcHolder;

import java.util.ArrayList;

public interface MessageSink {
    void onItems(ArrayList temp);
    void onFailure(SrcHolder srcHolder, AnimFailure animResult);
    void onResult(SrcHolder srcHolder, AnimResult animResult);
}
