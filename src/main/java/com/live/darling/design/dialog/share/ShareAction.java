/*
 * Defines two view events, GetCount and Load, that each carry one ShareRelationType and compare by
 * value. Two events are equal only when they are the same class and hold the same type, and their
 * hash is the type's hash, so they behave consistently in sets and as map keys.
 */
package com.live.darling.design.dialog.share;

import app.base2.ViewEvent;

public abstract class ShareAction extends ViewEvent {

    public static final class GetCount extends ShareAction {
        public final ShareRelationType type;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof test rejects null and also the sibling Load class, so a GetCount and
            // a Load holding the same type are never equal.
            if (!(obj instanceof ShareAction.GetCount)) {
                return false;
            }
            ShareAction.GetCount getCount = (ShareAction.GetCount) obj;
            // Enum constants are singletons, so identity comparison is enough here.
            return this.type == getCount.type;
        }

        public GetCount(ShareRelationType shareRelationType) {
            this.type = shareRelationType;
        }

        public int hashCode() {
            return this.type.hashCode();
        }

        public String toString() {
            return "GetCount(type=" + this.type + ")";
        }
    }

    public static final class Load extends ShareAction {

        public final ShareRelationType type;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The same rule as GetCount applies: a Load never equals a GetCount, even when both
            // hold the same type.
            if (!(obj instanceof ShareAction.Load)) {
                return false;
            }
            ShareAction.Load load = (ShareAction.Load) obj;
            return this.type == load.type;
        }

        public Load(ShareRelationType shareRelationType) {
            this.type = shareRelationType;
        }

        public int hashCode() {
            return this.type.hashCode();
        }

        public String toString() {
            return "Load(type=" + this.type + ")";
        }
    }
}
