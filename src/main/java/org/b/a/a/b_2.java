package org.b.a.a;

import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Instantiator using internal method of Java Serialization.
 *
 */
public class b_2<T> implements org.objenesis.instantiator.ObjectInstantiator<T> {

  private final Class<T> a;
  private final Method b;
  private final Integer c;

  public b_2(final Class<T> type) {
    this.a = type;
    b = a();
    // The id is fetched once, from Object.class, and the same id is passed for every instance this
    // object creates.
    c = b();
  }

  @Override
  public T newInstance() {
    try {
      // A static method is invoked, so the receiver is null; the Integer id is unboxed to the int
      // parameter of the looked-up method.
      return a.cast(b.invoke(null, a, c));
    } catch (Exception e) {
      throw new org.objenesis.ObjenesisException(e);
    }
  }

  /**
   * @return the method object
   */
  private static Method a() {
    try {
      Method method = ObjectStreamClass.class.getDeclaredMethod(
          "newInstance", Class.class, int.class);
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
  private static Integer b() {
    try {
      Method method = ObjectStreamClass.class.getDeclaredMethod(
          "getConstructorId", Class.class);
      method.setAccessible(true);
      // The result is cast to Integer, so if this method returns another type, the cast throws
      // ClassCastException, which is caught below as a RuntimeException.
      return (Integer) method.invoke(null, Object.class);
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
