/*
 * Builds one SchemaTypeSystemImpl when the class initializes and exposes it through a static
 * field. The implementation class is looked up by reflection and constructed with this holder's
 * Class. Any failure is wrapped in a RuntimeException, which aborts class initialization.
 */
package schemaorg_apache_xmlbeans.system.s03FADEF6BF06405912EFC4DE80760979;

import java.lang.reflect.Constructor;

import org.apache.xmlbeans.SchemaTypeSystem;

// This class loads the type system (metadata) into memory.
public class TypeSystemHolder {

    /**
     * Assigned once during static initialization. If loading fails, later uses of this class raise
     * NoClassDefFoundError.
     */
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();

    private static final SchemaTypeSystem loadTypeSystem()   {

        try {
            // Initializes the class and resolves it through the holder's own class loader. The
            // holder's Class is fetched on first need and cached in typeSystemHolderClass.
            Class schemaTypeSystemImplClass =
                Class.forName(
                    "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true,
                    (typeSystemHolderClass == null
                        ? (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.s03FADEF6BF06405912EFC4DE80760979.TypeSystemHolder"))
                        : typeSystemHolderClass).getClassLoader());
            // Requires a public constructor taking exactly one Class argument. Otherwise
            // NoSuchMethodException falls to the generic handler below.
            Constructor constructor =
                schemaTypeSystemImplClass.getConstructor(
                    new Class[] { ((classClass == null
                        ? (classClass = classForName("java.lang.Class"))
                        : classClass)) });
            // The holder's Class itself is the sole constructor argument.
            return
                (SchemaTypeSystem)
                    constructor.newInstance(
                        new Object[] { (typeSystemHolderClass == null
                            ? (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.s03FADEF6BF06405912EFC4DE80760979.TypeSystemHolder"))
                            : typeSystemHolderClass) });

        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        } catch (Exception e) {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
        }
    }

    private TypeSystemHolder() { }
    /**
     * Caches filled on first use by the lookups above.
     */
    static Class typeSystemHolderClass;
    static Class classClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError with the cause attached, so callers
     * need no throws clause.
     */
    static Class classForName(String name)   {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
        }
    }

}
