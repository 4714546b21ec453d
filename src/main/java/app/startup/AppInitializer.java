/*
 * Runs app startup components listed in a metadata bundle, where each key whose value equals the
 * androidx_startup string names an Initializer class. discoverComponents collects those classes.
 * initializeComponent then builds each one with its no-argument constructor, initializes its
 * dependencies first, calls create and caches the result by class, so each component is created
 * once per instance. A single instance is shared through getInstance with double-checked locking.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.torretra.android.R;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer
{
	public static final Object lock = new Object();
	public static volatile AppInitializer instance;
	public final HashSet discoveredInitializers;
	public final HashMap initializedComponents;
	public final Context appContext;

	public AppInitializer(Context context)
	{
		appContext = context.getApplicationContext();
		discoveredInitializers = new HashSet();
		initializedComponents = new HashMap();
	}

	public final void discoverComponents(Bundle meta)
	{
		String startup = appContext.getString(R.string.androidx_startup);
		if(meta != null)
		{
			try
			{
				// Classes currently being initialized, used to detect dependency cycles
				HashSet initializing = new HashSet();
				Iterator<String> iterator1 = meta.keySet().iterator();
				do
				{
					if(!iterator1.hasNext())
						break;
					String key = iterator1.next();
					if(startup.equals(meta.getString(key, null)))
					{
						Class clazz = Class.forName(key);
						if(Initializer.class.isAssignableFrom(clazz))
							discoveredInitializers.add(clazz);
					}
				} while(true);
				// Discovery finishes before any component is initialized; one initializing set is
				// shared across the whole pass.
				for(Iterator iterator = discoveredInitializers.iterator(); iterator.hasNext(); initializeComponent((Class)iterator.next(), initializing));
			}
			catch(ClassNotFoundException classnotfoundexception1)
			{
				throw new StartupException(classnotfoundexception1);
			}
		}
	}

	public final Object initializeComponent(Class clazz, HashSet initializing)
	{
		boolean tracing = androidx.tracing.Trace.isEnabled();
		try
		{
			if(tracing)
				Trace.beginSection(clazz.getSimpleName());
			// Example: if A depends on B and B depends on A, initializing A adds A and recurses
			// into B, which recurses into A and fails here; each enclosing level then wraps the
			// error in a StartupException.
			if(initializing.contains(clazz))
				throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", clazz.getName()));
			Object result;
			if(!initializedComponents.containsKey(clazz))
			{
				initializing.add(clazz);
				try
				{
					Initializer component = (Initializer)clazz.getDeclaredConstructor().newInstance();
					List dependencies = component.dependencies();
					if(!dependencies.isEmpty())
					{
						for(Class dependency : (List<Class>)dependencies)
						{
							if(!initializedComponents.containsKey(dependency))
								initializeComponent(dependency, initializing);
						}
					}
					// Dependencies have finished create by this point, so when A depends on B, B's
					// result is cached before A's create runs.
					result = component.create(appContext);
					initializing.remove(clazz);
					initializedComponents.put(clazz, result);
				}
				catch(Throwable throwable)
				{
					throw new StartupException(throwable);
				}
			}
			else
			{
				result = initializedComponents.get(clazz);
			}
			return result;
		}
		finally
		{
			Trace.endSection();
		}
	}

	public static AppInitializer getInstance(Context context)
	{
		// The first caller's context decides the instance and only its application context is
		// kept; contexts from later calls are ignored.
		if(instance == null)
			synchronized(lock)
			{
				if(instance == null)
					instance = new AppInitializer(context);
			}
		return instance;
	}

}
