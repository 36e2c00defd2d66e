/*
 * Supplies platform-dependent defaults to the networking setup, chosen by the integer kind fixed
 * at construction. Kind 0 provides a CallbackExecutor and insists on an executor when adapters are
 * built; other kinds have no default executor and fall back to an immediate adapter. Reflective
 * calls of interface default methods work only for kind 1.
 */
package app.network;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import executor.CallbackExecutor;

public final class Platform extends PlatformBase {

	@Override
	public final List defaultConverterFactories() {
		switch (kind) {
			case 0:
				return Collections.singletonList(DefaultAdapterFactory.INSTANCE);

			default:
				return Collections.singletonList(DefaultAdapterFactory.INSTANCE);
		}
	}

	@Override
	public final List createCallbackAdapters(Executor mainExecutor) {
		switch (kind) {
			case 0: {
				DefaultAdapter call = DefaultAdapter.INSTANCE;

				// Kind 0 treats a missing executor as a broken setup and fails at once instead of
				// falling back.
				if (mainExecutor == null) throw new AssertionError();
				return Arrays.<CallAdapter>asList(call, new ExecutorCallAdapter(mainExecutor));
			}

			default: {
				List<CallAdapter> adapters = new ArrayList<>(2);
				adapters.add(DefaultAdapter.INSTANCE);
				if (mainExecutor != null) {
					adapters.add(new ExecutorCallAdapter(mainExecutor));
				} else {
					// With no executor, results go through the immediate adapter, so this list
					// always holds exactly two adapters.
					adapters.add(ImmediateAdapter.INSTANCE);
				}

				return Collections.unmodifiableList(adapters);
			}
		}
	}

	@Override
	public final boolean isDefaultMethod(Method method) {
		switch (kind) {
			case 0:
				return method.isDefault();

			default:
				return method.isDefault();
		}
	}

	@Override
	public final Object invokeDefaultMethod(Method method, Class declaringClass, Object object, Object... args) throws Throwable {
		switch (kind) {
			case 1:
				// unreflectSpecial on a lookup built for declaringClass runs the default body
				// itself on the bound object, so the call does not re-dispatch to an override of
				// the method.
				Constructor<MethodHandles.Lookup> lookupConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
				lookupConstructor.setAccessible(true);
				return lookupConstructor.newInstance(declaringClass, -1) // all access modes
						.unreflectSpecial(method, declaringClass).bindTo(object).invokeWithArguments(args);

			default:
				throw new UnsupportedOperationException();
		}
	}

	/* Platform-specific configuration. */

	@Override
	public final Executor defaultCallbackExecutor() {
		switch (kind) {
			case 0:
				return new CallbackExecutor();

			default:
				return null;
		}
	}

	@Override
	public final int getMinApi() {
		return 1;
	}

	public final int kind;

	public Platform(int kind) {
		super();
		this.kind = kind;
	}
}
