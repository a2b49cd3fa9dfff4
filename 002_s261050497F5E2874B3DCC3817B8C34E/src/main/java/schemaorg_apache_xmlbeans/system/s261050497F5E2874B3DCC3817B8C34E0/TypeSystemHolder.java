/*
 * Builds one SchemaTypeSystem when this class initializes, by loading the XMLBeans implementation
 * class through this holder's class loader and passing the holder class to its constructor; Class
 * lookups are cached in static fields.
 */
package schemaorg_apache_xmlbeans.system.s261050497F5E2874B3DCC3817B8C34E0;

import java.lang.reflect.Constructor;

import org.apache.xmlbeans.SchemaTypeSystem;

/**
 * Holds the compiled schema type system, loaded reflectively through this class's loader.
 */
public class TypeSystemHolder
{
    /**
     * Filled lazily on first use, then reused for both the class loader and the constructor
     * argument.
     */
    static Class holderClass;
    static Class classClass;

    private TypeSystemHolder() { }

    /**
     * Set once during class initialization, so a failure in loadTypeSystem surfaces as an
     * initialization error for this class.
     */
    public static final org.apache.xmlbeans.SchemaTypeSystem typeSystem =
        loadTypeSystem();

    private static final org.apache.xmlbeans.SchemaTypeSystem loadTypeSystem()
    {
        try
        {
            // Passing true initializes the implementation class, and the holder's loader finds it
            // wherever this class was loaded from.
            Class clazz = Class.forName(
                    "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true,
                     (holderClass == null ? (holderClass = classForName("schemaorg_apache_xmlbeans.system.s261050497F5E2874B3DCC3817B8C34E0.TypeSystemHolder")) : holderClass).getClassLoader() );

            Constructor constructor =
                clazz.getConstructor(classClass == null ? (classClass = classForName("java.lang.Class")) : classClass);

            return (org.apache.xmlbeans.SchemaTypeSystem)constructor.newInstance(holderClass == null ? (holderClass = classForName("schemaorg_apache_xmlbeans.system.s261050497F5E2874B3DCC3817B8C34E0.TypeSystemHolder")) : holderClass);
        }
        catch (java.lang.ClassNotFoundException e)
        {
            // ClassNotFoundException is caught first, so only other reflection failures reach the
            // handler below.
            throw new RuntimeException(
                    "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",
                    e);
        }
        catch (Exception e)
        {
            throw new RuntimeException(
                    "Could not instantiate SchemaTypeSystemImpl (" +
                    e.toString() + "): is the version of xbean.jar correct?", e);
        }
    }

    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrows as an unchecked Error, keeping the original exception as its cause.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
}
