package app.proto;

import androidx.datastore.preferences.protobuf.c0_2;
import androidx.datastore.preferences.protobuf.f0_2;

public final class ProtoMessage extends c0_2 {
    public ProtoMessage(f0_2 descriptor) { super(descriptor); }
}
