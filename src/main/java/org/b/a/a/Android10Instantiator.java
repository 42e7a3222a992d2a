/*
 * Creates objects of a given class through a method named newInstance that is declared on
 * ObjectInputStream and reached by reflection. The constructor resolves that method once, and each
 * newInstance call reuses it, passing the target class and Object.class. Any failure is rethrown
 * as ObjenesisException.
 */
package org.b.a.a;

import java.io.ObjectInputStream;
import java.lang.reflect.Method;

/**
 * Instantiator using internal method of Java Serialization.
 *
 */
public class Android10Instantiator<T> implements
    org.objenesis.instantiator.ObjectInstantiator<T> {

  private final Class<T> type;
  private final Method newStaticMethod;

  public Android10Instantiator(final Class<T> type) {
    this.type = type;
    newStaticMethod = getNewStaticMethod();
  }

  @Override
  public T newInstance() {
    try {
      return type.cast(newStaticMethod.invoke(null, type, Object.class));
    } catch (Exception e) {
      throw new org.objenesis.ObjenesisException(e);
    }
  }

  /**
   * @return the method object
   */
  private static Method getNewStaticMethod() {
    try {
      Method method = ObjectInputStream.class.getDeclaredMethod(
          "newInstance", Class.class, Class.class);
      // Lets invoke reach the method even when it is not public.
      method.setAccessible(true);
      return method;
    } catch (final RuntimeException e) {
      throw new org.objenesis.ObjenesisException(e);
    } catch (final NoSuchMethodException e) {
      throw new org.objenesis.ObjenesisException(e);
    }
  }
}
