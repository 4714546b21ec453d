/*
 * Builder for a lite protobuf message whose constructor only passes the given message to its
 * superclass.
 */
package app.proto;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ProtoMessage extends GeneratedMessageLite.Builder {
    public ProtoMessage(GeneratedMessageLite descriptor) { super(descriptor); }
}
