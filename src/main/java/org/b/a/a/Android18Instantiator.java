/*
 * Creates objects of a given class through two methods declared on ObjectStreamClass and reached
 * by reflection. The constructor looks up newInstance(Class, long) and calls getConstructorId with
 * Object.class, storing both results. Each newInstance call then passes the target class and that
 * stored id. Lookup failures therefore surface when the instantiator is constructed, not on first
 * use, and every failure is rethrown as ObjenesisException.
 */
package org.b.a.a;

import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Instantiator using internal method of Java Serialization.
 *
 */
public class Android18Instantiator<T> implements org.objenesis.instantiator.ObjectInstantiator<T> {

  private final Class<T> type;
  private final Method newInstanceMethod;
  private final Long objectConstructorId;

  public Android18Instantiator(final Class<T> type) {
    this.type = type;
    newInstanceMethod = getNewInstanceMethod();
    objectConstructorId = findConstructorIdForJavaLangObjectConstructor();
  }

  @Override
  public T newInstance() {
    try {
      // The receiver is null because invoke ignores it for a static method; the stored Long is
      // unboxed to fit the long parameter.
      return type.cast(newInstanceMethod.invoke(null, type, objectConstructorId));
    } catch (Exception e) {
      throw new org.objenesis.ObjenesisException(e);
    }
  }

  /**
   * @return the method object
   */
  private static Method getNewInstanceMethod() {
    try {
      Method method = ObjectStreamClass.class.getDeclaredMethod(
          "newInstance", Class.class, long.class);
      method.setAccessible(true);
      return method;
    } catch (final RuntimeException e) {
      throw new org.objenesis.ObjenesisException(e);
    } catch (final NoSuchMethodException e) {
      throw new org.objenesis.ObjenesisException(e);
    }
  }

  /**
   *
   * @return id.
   */
  private static Long findConstructorIdForJavaLangObjectConstructor() {
    try {
      Method method = ObjectStreamClass.class.getDeclaredMethod(
          "getConstructorId", Class.class);
      method.setAccessible(true);
      // The Long cast holds only while this method returns a long; any other result type fails
      // here with ClassCastException and is wrapped.
      return (Long) method.invoke(null, Object.class);
    } catch (final RuntimeException e) {
      throw new org.objenesis.ObjenesisException(e);
    } catch (final NoSuchMethodException e) {
      throw new org.objenesis.ObjenesisException(e);
    } catch (final IllegalAccessException e) {
      throw new org.objenesis.ObjenesisException(e);
    } catch (final InvocationTargetException e) {
      throw new org.objenesis.ObjenesisException(e);
    }
  }

}
