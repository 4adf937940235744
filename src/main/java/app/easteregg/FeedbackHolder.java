/*
 * Wraps the relation stream factory given at construction in the final public store field, which
 * is never reassigned.
 */
package app.easteregg;

import relation.RelationStreamFactory;

import app.proto.PrivilegeCallService;

public final class FeedbackHolder {
    public final PrivilegeCallService store;

    public FeedbackHolder(RelationStreamFactory relationStreamFactory) {
        this.store = relationStreamFactory;
    }
}
