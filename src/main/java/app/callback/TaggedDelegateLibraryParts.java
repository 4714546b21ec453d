/*
 * Bundles many unrelated adapters into one class: each instance holds an int kind and an Object
 * target, and nearly every method casts target to the one type its behavior needs. The groups are
 * protobuf field writers over a p5_2 output, gms client callbacks and binder transactions, image
 * engine pieces (factories, transcoder, file encoder), location and deferred-result delivery,
 * network response posting, and loading key/value rows from a cursor. Only get() and
 * deliverLocation branch on kind; every other method trusts that the constructor stored the right
 * target, and a mismatch fails with ClassCastException. The field writers work only on an instance
 * built from a p5_2.
 */
package app.callback;

import android.content.res.Resources;
import android.database.Cursor;
import android.location.Location;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.WebPageLoader;
import androidx.appcompat.widget.j_2;
import androidx.appcompat.widget.SixViewBinding;

import app.binder.BinderProxy;
import app.binding.PropertyBuilder;
import app.cache.CacheProvider;
import app.collection.CompactMap;
import app.deferred.DeferredHolder;
import app.deferred.DeferredValue;
import app.engine.DecodeJobFactory;
import app.engine.JobFactory;
import app.engine.JobListener;
import app.engine.LoadedResource;
import app.engine.ResourceListener;
import app.executor.TaskExecutor;
import app.factory.InstanceFactory;
import app.gmsapi.ConnectionHandler;
import app.gmsapi.ConnectionObserver;
import app.gmsapi.FailureObserver;
import app.gmsapi.RemoteTask;
import app.gmsclient.ApiClient;
import app.gmsclient.BaseClient;
import app.gmsclient.BindingReportListener;
import app.gmsclient.ClientConnectionListener;
import app.gmsclient.ClientFailureListener;
import app.gmsclient.ServiceCallbacks;
import app.gmsclient.ServiceCallbacksProxy;
import app.http.HttpCallback;
import app.http.HttpResponse;
import app.http.HttpResponseBody;
import app.httpcall.HttpCall;
import app.keys.DigestWrapper;
import app.keys.KeyLookup;
import app.location.LocationCallbackBinder;
import app.location.LocationCallbackHolder;
import app.location.LocationCallbackProxy;
import app.network.SettingsApiHolder;
import app.pending.PendingAction;
import app.pool.BufferPool;
import app.pool.ObjectPool;
import app.provider.ValueProvider;
import app.request.DeliveryRunnable;
import app.request.HandlerExecutor;
import app.request.NetworkRequest;
import app.request.RequestResult;
import app.resource.DrawableResourceWrapper;
import app.target.DefaultTarget;
import app.tasks.CancelListener;
import app.tasks.TaskCompletion;
import app.telemetry.TelemetryClient;
import app.telemetry.TelemetryService;
import app.transcode.ImageTranscoder;
import app.util.ValuePair;

import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationActivity;
import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationRetryActivity;
import com.torretra.android.controller.home.support.WebViewActivity;
import com.torretra.android.controller.view.ContainerProvider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.internal.measurement.m7;
import com.google.android.gms.internal.measurement.n5_2;
import com.google.android.gms.internal.measurement.p5_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.gms.location.LocationResult;

import imageoptions.ImageFileEncoder;
import imageoptions.ImageOptions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The parts of TaggedDelegate that R8 merged in from libraries (gms protobuf writer, client and
 * telemetry, Glide engine and encoders, Volley delivery, location, Tasks, measurement store). No
 * project code creates them and they have no public API to build against: left out of the build.
 *
 * Multi-purpose adapter: {@code kind} selects the behavior and {@code target} holds the object
 * that behavior operates on.
 */
final class TaggedDelegateLibraryParts implements ContainerProvider, HttpCallback, ValueProvider, ImageTranscoder, ImageFileEncoder, InstanceFactory,
		BindingReportListener, RemoteTask, ClientConnectionListener, ClientFailureListener, CancelListener, ConnectionHandler {
	/**
	 * Chooses the branch in get() and deliverLocation; the constructors set 7, 16, 18 or 29, or
	 * take it from the caller.
	 */
	public final int kind;
	/**
	 * The object every behavior works on; it is not final because the p5_2 constructor checks its
	 * argument before assigning it.
	 */
	public Object target;

	/**
	 * Used for parcelable targets, such as the TelemetryData that execute sends or the
	 * LocationResult that deliverLocation reads under kind 26.
	 */
	public TaggedDelegateLibraryParts(final AbstractSafeParcelable delegate, final int kind) {
		this.kind = kind;
		this.target = delegate;
	}

	/** Decodes a data:image/... URL into a byte stream. */
	public static ByteArrayInputStream dataUrlToStream(final String dataUrl) {
		// For "data:image/png;base64,AAAA" the header before the first comma,
		// "data:image/png;base64", passes all three checks. A null URL fails here with
		// NullPointerException.
		if(!dataUrl.startsWith("data:image"))
			throw new IllegalArgumentException("Not a valid image data URL.");
		final int commaIndex = dataUrl.indexOf(',');
		if(commaIndex == -1)
			throw new IllegalArgumentException("Missing comma in data URL.");
		if(!dataUrl.substring(0,commaIndex).endsWith(";base64"))
			throw new IllegalArgumentException("Not a base64 image data URL.");

		// Everything after the first comma is decoded, so an empty payload gives an empty stream,
		// and malformed base64 makes the decoder throw IllegalArgumentException.
		final byte[] imageBytes = Base64.decode(dataUrl.substring(commaIndex + 1),Base64.DEFAULT);
		return new ByteArrayInputStream(imageBytes);
	}

	/**
	 * Wire type 3 opens a group; endGroup closes the same field number with wire type 4.
	 */
	public void startGroup(final int fieldNumber) {
		((p5_2) target).d0(fieldNumber,3);
	}

	/**
	 * Wire type 5 is the 32-bit fixed-width type in the protobuf encoding.
	 */
	public void writeFixed32Field(final int fieldNumber,final int value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,5);
		output.O(value);
	}

	public void writeInt64Field(final int fieldNumber,final long value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,0);
		output.Z(value);
	}

	/**
	 * Under wire type 2 the body is length-delimited, so a value derived from the message and
	 * schema is written before the schema writes the body through output.c.
	 */
	public void writeMessageField(final int fieldNumber,final m7 schema,final Object message) {
		final p5_2 output = (p5_2) target;
		final z6_2 value = (z6_2) message;
		output.d0(fieldNumber,2);
		output.c0(((e5_2) value).a(schema));
		schema.a(value,output.c);
	}

	public void writeInt32Field(final int fieldNumber,final int value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,0);
		output.Y(value);
	}

	public void writeFixed64Field(final int fieldNumber,final long value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,1);
		output.P(value);
	}

	/**
	 * Signed fixed32 shares wire type 5 and the same write path as unsigned fixed32.
	 */
	public void writeSFixed32Field(final int fieldNumber,final int value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,5);
		output.O(value);
	}

	/**
	 * Worked values: 0 becomes 0, -1 becomes 1 (all-ones XOR -2), 1 becomes 2, and -2 becomes 3,
	 * so small negatives stay short as varints.
	 */
	public void writeSInt64Field(final int fieldNumber,final long value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,0);
		// ZigZag encoding
		output.Z(value >> 63 ^ value << 1);
	}

	/**
	 * Same ZigZag mapping in 32 bits: -1 becomes 1 and 2 becomes 4.
	 */
	public void writeSInt32Field(final int fieldNumber,final int value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,0);
		// ZigZag encoding
		output.c0(value >> 31 ^ value << 1);
	}

	public void writeUInt64Field(final int fieldNumber,final long value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,0);
		output.Z(value);
	}

	public void writeUInt32Field(final int fieldNumber,final int value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,0);
		output.c0(value);
	}

	@Override
	public void onConnectionSuspended(final int cause) {
		((ConnectionObserver) target).onConnectionSuspended(cause);
	}

	@Override
	public void onConnected() {
		((ConnectionObserver) target).onConnected();
	}

	@Override
	public void execute(final ApiClient client,final Object result) {
		// Any failure, including a RemoteException from the binder or a wrong cast, is rethrown
		// unchecked and leaves completion unset.
		try {
			final Parcelable telemetry = (TelemetryData) target;
			final BaseClient baseClient = (TelemetryClient) client;
			final TaskCompletion completion = (TaskCompletion) result;
			final BinderProxy service = (TelemetryService) baseClient.getService();
			final Parcel parcel = Parcel.obtain();
			parcel.writeInterfaceToken(service.descriptor);
			// A leading int of 0 or 1 tells the receiver whether parcel data follows, so null
			// telemetry still makes a valid call.
			if(telemetry == null) {
				parcel.writeInt(0);
			} else {
				parcel.writeInt(1);
				telemetry.writeToParcel(parcel,0);
			}
			try {
				// Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed; the data parcel is
				// recycled even if transact throws.
				service.remote.transact(1,parcel,null,1);
			} finally {
				parcel.recycle();
			}
			// Reached only after the transaction was handed off, so success means sent, not
			// processed.
			completion.setResult(null);
		} catch (final Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	@Override
	public void onServiceBindingResult(final ConnectionResult result) {
		// When result.m is 0 the client goes on to request its service with its scopes; any other
		// value goes to the client's failure listener, and is dropped when none is set.
		if(result.m == 0) {
			final BaseClient client = (BaseClient) target;
			client.requestService(null,client.getScopes());
			return;
		}
		final ClientFailureListener listener = ((BaseClient) target).failureListener;
		if(listener != null) {
			listener.onConnectionFailed(result);
		}
	}

	@Override
	public void onConnectionFailed(final ConnectionResult result) {
		((FailureObserver) target).onConnectionFailed(result);
	}

	/**
	 * Wraps the loaded resource with the stored Resources (kind 18 constructor); a null resource
	 * passes through as null.
	 */
	@Override
	public LoadedResource transcode(final LoadedResource resource,final ImageOptions options) {
		final Resources resources = (Resources) target;
		return resource == null ? null : new DrawableResourceWrapper(resources,resource);
	}



	@Override
	public Object get() {
		// Each call builds a new object: kind 9 from a pair's two halves, kind 10 from the seven
		// slots of a SixViewBinding.
		switch (kind) {
		case 9: {
			final ValuePair pair = (ValuePair) target;
			return new DecodeJobFactory((CacheProvider) pair.first,(ObjectPool) pair.second);
		}
		case 10: {
			final SixViewBinding holder = (SixViewBinding) target;
			return new JobFactory((TaskExecutor) holder.n,(TaskExecutor) holder.o,(TaskExecutor) holder.m,(TaskExecutor) holder.p,
					(JobListener) holder.q,(ResourceListener) holder.r,(ObjectPool) holder.s);
		}
		// Every kind other than 9 and 10, including 16, ends here. Every Java platform must
		// provide SHA-256, so the catch only guards a nonconforming runtime.
		default:
			try {
				return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
			} catch (final NoSuchAlgorithmException e) {
				throw new RuntimeException(e);
			}
		}
	}


	@Override
	public boolean encode(final Object data,final File file,final ImageOptions options) {
		final InputStream input = (InputStream) data;
		// A pooled 64 KiB buffer, returned to the pool in the finally block even when a non-IO
		// exception escapes.
		final byte[] buffer = (byte[]) ((BufferPool) target).acquire(byte[].class,65536);
		boolean success = false;
		OutputStream output = null;
		try {
			output = new FileOutputStream(file);
			int read;
			while((read = input.read(buffer)) != -1) {
				output.write(buffer,0,read);
			}
			// Closing inside the try makes a failed flush or close count as failure; the input
			// stream is left open for the caller.
			output.close();
			success = true;
		} catch (final IOException e) {
			if(Log.isLoggable("StreamEncoder",3)) {
				Log.d("StreamEncoder","Failed to encode data onto the OutputStream",e);
			}
		} finally {
			// A second close on an already closed FileOutputStream does nothing, so this only
			// matters when the copy failed part way.
			if(output != null) {
				try {
					output.close();
				} catch (final IOException ignored) {
				}
			}
			((BufferPool) target).release(buffer);
		}
		return success;
	}

	/**
	 * Only kind 26 acts; any other kind returns without touching arg.
	 */
	public void deliverLocation(final Object arg) {
		switch (kind) {
		case 26: {
			final LocationCallbackHolder holder = (LocationCallbackHolder) arg;
			final LocationResult result = (LocationResult) target;
			try {
				final LocationCallbackBinder callback = holder.callback;
				final Status status = Status.q;
				final List locations = result.l;
				final int size = locations.size();
				// the most recent location is the last one, if any
				final Location location;
				// Most recent fix is the last list entry; an empty result delivers a null location
				// instead of failing.
				if(size == 0) {
					location = null;
				} else {
					location = (Location) locations.get(size - 1);
				}
				((LocationCallbackProxy) callback).onLocationResult(status,location);
			} catch (final RemoteException e) {
				throw new RuntimeException(e);
			}
			// Runs only after a successful delivery, since a RemoteException leaves the method
			// first.
			holder.cancelListener.onCanceled();
			return;
		}
		default:
			return;
		}
	}

	/**
	 * The value is stored before the queued actions run, so each action can read it.
	 */
	public void deliverResult(final DeferredValue value) {
		final DeferredHolder holder = (DeferredHolder) target;
		holder.value = value;
		// Actions run in queue order; if one throws, the queue is not cleared and pending keeps
		// its value.
		for(final PendingAction action : (LinkedList<PendingAction>) holder.actions) {
			action.execute();
		}
		((DeferredHolder) target).actions.clear();
		((DeferredHolder) target).pending = null;
	}

	@Override
	public void onCanceled() {
		final ServiceCallbacks callbacks = (ServiceCallbacks) target;
		try {
			final BinderProxy proxy = (ServiceCallbacksProxy) callbacks;
			final Parcel parcel = proxy.obtainData();
			try {
				// Code 2 sent one-way; a dead remote raises RemoteException, which is ignored
				// because there is no one left to tell.
				proxy.remote.transact(2,parcel,null,1);
			} finally {
				parcel.recycle();
			}
		} catch (final RemoteException e) {
			// the remote side is gone; nothing to notify
		}
	}


	/**
	 * The request is marked delivered and tagged before being posted, so those marks hold before
	 * the runnable runs on the executor's thread (a Handler wrapper with the kind 7 constructor).
	 */
	public void postResponse(final NetworkRequest request,final RequestResult result,final j_2 runnable) {
		request.markDelivered();
		request.addMarker("post-response");
		((Executor) target).execute(new DeliveryRunnable(request,result,runnable,3,0));
	}

	public Object loadValues() {
		final com.google.android.gms.internal.measurement.SixViewBinding store = (com.google.android.gms.internal.measurement.SixViewBinding) target;
		final Cursor cursor = store.l.query(store.m,com.google.android.gms.internal.measurement.SixViewBinding.t,null,null,null);
		// A null cursor or zero rows both give the immutable empty map, so callers must not add to
		// the result.
		if(cursor == null) {
			return Collections.emptyMap();
		}
		try {
			final int count = cursor.getCount();
			if(count == 0) {
				return Collections.emptyMap();
			}
			final Map map;
			// Up to 256 rows use the compact map sized to the row count. For more, load factor 1.0
			// makes the threshold equal the power-of-two table size, at least count (300 rows
			// gives 512), so inserting never resizes.
			if(count <= 256) {
				map = new CompactMap(count);
			} else {
				map = new HashMap<>(count,1.0F);
			}
			while(cursor.moveToNext()) {
				// Column 0 is the key and column 1 the value; a repeated key keeps its last row.
				map.put(cursor.getString(0),cursor.getString(1));
			}
			return map;
		} finally {
			cursor.close();
		}
	}

	public void endGroup(final int fieldNumber) {
		((p5_2) target).d0(fieldNumber,4);
	}

	/**
	 * Raw bits keep NaN payloads as they are; written as the 64-bit wire type 1.
	 */
	public void writeDoubleField(final int fieldNumber,final double value) {
		final p5_2 output = (p5_2) target;
		final long bits = Double.doubleToRawLongBits(value);
		output.d0(fieldNumber,1);
		output.P(bits);
	}

	public void writeFloatField(final int fieldNumber,final float value) {
		final p5_2 output = (p5_2) target;
		final int bits = Float.floatToRawIntBits(value);
		output.d0(fieldNumber,5);
		output.O(bits);
	}

	public void writeEnumField(final int fieldNumber,final int value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,0);
		output.Y(value);
	}

	public void writeSFixed64Field(final int fieldNumber,final long value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,1);
		output.P(value);
	}

	/**
	 * Byte strings use the length-delimited wire type 2, like nested messages.
	 */
	public void writeBytesField(final int fieldNumber,final n5_2 value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,2);
		output.Q(value);
	}

	/**
	 * Unlike writeMessageField there is no length prefix: the body sits between start (3) and end
	 * (4) markers with the same field number.
	 */
	public void writeGroupField(final int fieldNumber,final m7 schema,final Object message) {
		final p5_2 output = (p5_2) target;
		final z6_2 value = (z6_2) message;
		output.d0(fieldNumber,3);
		schema.a(value,output.c);
		output.d0(fieldNumber,4);
	}

	/**
	 * A boolean goes out as the single byte 0 or 1, which is its complete varint.
	 */
	public void writeBoolField(final int fieldNumber,final boolean value) {
		final p5_2 output = (p5_2) target;
		output.d0(fieldNumber,0);
		output.N((byte) (value ? 1 : 0));
	}


	/**
	 * Kind 29 marks the protobuf writer; the null check runs before any assignment, so a bad
	 * argument leaves no half-built writer.
	 */
	public TaggedDelegateLibraryParts(final p5_2 output) {
		this.kind = 29;
		if(output == null)
			throw new NullPointerException("output");
		this.target = output;
		// Links the output back to this delegate, so schemas writing nested fields through
		// output.c return to these methods.
		output.c = this;
	}

	/**
	 * KeyLookup receives this before target is assigned; with kind 16, get() falls to its default
	 * and yields a SHA-256 digest wrapper.
	 */
	public TaggedDelegateLibraryParts() {
		this.kind = 16;
		this.target = new KeyLookup(this);
	}

	/**
	 * Kind 7: postResponse casts target to Executor, so deliveries run through the wrapped
	 * handler.
	 */
	public TaggedDelegateLibraryParts(final Handler handler) {
		this.kind = 7;
		this.target = new HandlerExecutor(handler);
	}

	/**
	 * Kind 18: the Resources that transcode wraps each drawable with.
	 */
	public TaggedDelegateLibraryParts(final Resources resources) {
		this.kind = 18;
		this.target = resources;
	}


	/** Rethrows any throwable, checked or not, without declaring it. */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
		// The cast to T is unchecked after erasure, so any throwable, checked ones included,
		// leaves unchanged; the RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
