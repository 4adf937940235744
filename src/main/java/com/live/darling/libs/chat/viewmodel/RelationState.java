/*
 * Describes a relation result: Related carries one RelationType (visitor, fans or friends), while
 * Unrelated is a single shared instance with no data.
 */
package com.live.darling.libs.chat.viewmodel;

import app.base2.ViewEvent;

public abstract class RelationState extends ViewEvent {
    public static final class Related extends RelationState {
        public final RelationType relation;

        public Related(RelationType relation) {
            this.relation = relation;
        }
    }

    public static final class Unrelated extends RelationState {
        public static final Unrelated instance = new Unrelated();
    }
}
