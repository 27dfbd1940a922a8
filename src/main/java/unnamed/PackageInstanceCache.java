/*
 * Keeps one PackageInstance per package name, preferring the application context when one exists.
 * Lookup and creation run under one lock, so concurrent callers asking for the same package get
 * the same object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PackageInstanceCache extends PackageInstance {

	public static final Map<String, PackageInstance> instances = new HashMap<>();

	public static final Object lock = new Object();

	public static PackageInstance getInstance(Context ctx) {
		Context appContext = ctx.getApplicationContext();
		if (appContext != null) {
			ctx = appContext;
		}
		String packageName = ctx.getPackageName();
		if (TextUtils.isEmpty(packageName)) {
			throw new IllegalArgumentException("packageName can not be empty");
		}
		PackageInstance instance;
		synchronized (lock) {
			instance = instances.get(packageName);
			if (instance == null) {
				instance = new PackageInstanceCache(ctx, packageName);
				// cache
				instances.put(packageName, instance);
			}
		}
		return instance;
	}

	public PackageInstanceCache(Context ctx, String packageName) {
		super();
		// Runs as part of construction, so getInstance triggers it at most once per package.
		PackageInstanceHelper.init(ctx, packageName);
	}
}
