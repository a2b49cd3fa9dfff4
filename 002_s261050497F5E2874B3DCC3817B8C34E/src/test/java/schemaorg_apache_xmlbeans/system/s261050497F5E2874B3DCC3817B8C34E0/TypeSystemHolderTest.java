/*
 * Checks that a generated holder exposes the compiled schema for the contact namespace, and that
 * its static initializer reports clear messages when the XMLBeans runtime is absent or does not
 * match. The first test parses a sample contact, checks by identity that its type belongs to the
 * holder's type system, and validates an accepted and a rejected variant. The second test puts
 * only the holder's class file in a temporary folder and initializes it through isolated loaders,
 * first alone and then with the XMLBeans jar.
 */
package schemaorg_apache_xmlbeans.system.s261050497F5E2874B3DCC3817B8C34E0;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;

import org.apache.xmlbeans.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TypeSystemHolderTest {

    /**
     * The same %1$s fills both tags of the third child, so "age" gives the valid form and "years"
     * the invalid one.
     */
    private static final String DOCUMENT = "<contact xmlns='urn:typesystems:contact'><name>Ann</name><email>ann@example.org</email><%1$s>30</%1$s></contact>";

    @Test
    void typeSystemServesParsedDocuments() throws Exception {
        assertEquals("schemaorg_apache_xmlbeans.system.s261050497F5E2874B3DCC3817B8C34E0", TypeSystemHolder.typeSystem.getName());

        XmlObject valid = XmlObject.Factory.parse(String.format(DOCUMENT, "age"));
        assertSame(TypeSystemHolder.typeSystem, valid.schemaType().getTypeSystem());
        assertTrue(valid.validate());

        List<XmlError> errors = new ArrayList<>();
        assertFalse(XmlObject.Factory.parse(String.format(DOCUMENT, "years")).validate(new XmlOptions().setErrorListener(errors)));
        // The first error must name the unexpected element as "years@urn:typesystems:contact".
        assertTrue(errors.get(0).getMessage().contains("years@urn:typesystems:contact"), errors.get(0).getMessage());
    }

    @Test
    void failuresNameTheMissingPiece(@TempDir Path folder) throws Exception {
        // The relative path mirrors the package, so the loader finds the class by its binary name.
        Path copy = folder.resolve(TypeSystemHolder.class.getName().replace('.', '/') + ".class");
        Files.createDirectories(copy.getParent());
        try (var in = getClass().getResourceAsStream("TypeSystemHolder.class")) {
            Files.copy(in, copy);
        }
        URL holderOnly = folder.toUri().toURL();
        assertEquals("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",
            initializationFailure(holderOnly));
        // With the jar that contains SchemaTypeSystem visible, the implementation class loads but
        // cannot be constructed.
        assertEquals("Could not instantiate SchemaTypeSystemImpl (java.lang.reflect.InvocationTargetException): is the version of xbean.jar correct?",
            initializationFailure(holderOnly, SchemaTypeSystem.class.getProtectionDomain().getCodeSource().getLocation()));
    }

    /** Initializes a fresh copy of the holder that sees only the given class path and the JDK. */
    private static String initializationFailure(URL... classPath) throws Exception {
        // The parent is the platform loader, so classes already loaded from the application path
        // stay out of reach, and each fresh loader reruns static initialization.
        try (URLClassLoader loader = new URLClassLoader(classPath, ClassLoader.getPlatformClassLoader())) {
            // forName with true initializes the class, and the error's cause carries the message
            // under test.
            return assertThrows(ExceptionInInitializerError.class,
                () -> Class.forName(TypeSystemHolder.class.getName(), true, loader)).getCause().getMessage();
        }
    }
}
