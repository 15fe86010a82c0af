/*
 * Runs aapt on the packaged archive target/app.ap_ and checks its text output: every id field must
 * appear beside its resource name, and the manifest must reference selected ids by value.
 */
package com.zalritec.trucksimulatorusaeuropaoffroad;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {

    private static String dump(String what) throws Exception {
        // Splits the command on single spaces, so no argument may contain one; returns the tool's
        // standard output.
        return new String(new ProcessBuilder(("aapt dump " + what).split(" ")).start().getInputStream().readAllBytes());
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Strips the package name and turns dots into underscores so names match Java field names.
        String resources = dump("resources target/app.ap_").replace(R.class.getPackageName(), "").replace('.', '_');
        for (Class<?> type : R.class.getClasses()) {
            // Fields of the styleable nested class are skipped.
            for (Field id : type == R.styleable.class ? new Field[0] : type.getFields()) {
                // An int 0x7f010000 in type string, field app_name, becomes "0x7f010000
                // :string/app_name:".
                String resource = String.format("0x%x :%s/%s:", id.getInt(null), type.getSimpleName(), id.getName());
                assertTrue(resource, resources.contains(resource));
            }
        }
    }

    @Test
    public void manifestPointsAtTheIds() throws Exception {
        // Drops parenthesised hex tags so attributes read as name=value.
        String manifest = dump("xmltree target/app.ap_ AndroidManifest.xml").replaceAll("\\(0x\\w+\\)", "");
        for (String attribute : String.format("name=\"com.google.android.gms.version\" value=@0x%x label=@0x%x"
                + " icon=@0x%x roundIcon=@0x%x theme=@0x%x", R.integer.google_play_services_version, R.string.app_name,
                R.mipmap.app_icon, R.mipmap.app_icon_round, R.style.UnityThemeSelector).split(" ")) {
            assertTrue(attribute, manifest.contains(attribute));
        }
    }
}
