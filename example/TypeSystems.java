/*
 * Reading each holder's static typeSystem field initializes that holder, which lets the tool print
 * the type system's name and global element names before it touches any input. Each argument is
 * then parsed as a file, matched to its document type, and validated, with errors collected
 * through a listener.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/** Lists both parts' type systems, then parses and validates each XML file given. */
public class TypeSystems {
    public static void main(String[] args) throws Exception {
        for (SchemaTypeSystem system : List.of(
                schemaorg_apache_xmlbeans.system.s03FADEF6BF06405912EFC4DE80760979.TypeSystemHolder.typeSystem,
                schemaorg_apache_xmlbeans.system.s261050497F5E2874B3DCC3817B8C34E0.TypeSystemHolder.typeSystem)) {
            System.out.println(system.getName());
            // Each entry is a global element whose QName prints in "{namespace}local" form.
            for (var element : system.globalElements()) {
                System.out.println("  element " + element.getName());
            }
        }
        // With no arguments, only the type-system listing is printed.
        for (String file : args) {
            // Line numbers are kept during loading so that reported errors can point into the
            // file.
            XmlObject document = XmlObject.Factory.parse(new File(file), new XmlOptions().setLoadLineNumbers());
            System.out.println(file + ": " + document.schemaType().getDocumentElementName()
                + " in " + document.schemaType().getTypeSystem().getName());
            List<XmlError> errors = new ArrayList<>();
            // validate returns false when it finds errors, and the errors it found are printed as
            // the list's text.
            System.out.println(document.validate(new XmlOptions().setErrorListener(errors)) ? "  valid" : "  " + errors);
        }
    }
}
