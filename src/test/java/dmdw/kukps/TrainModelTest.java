/*
 * Runs TrainModel.main on a temporary folder holding a copy of cat.arff while capturing standard
 * output. It then checks that an evaluation summary was printed and that a J48 tree was written as
 * cat.model in the same folder.
 */
package dmdw.kukps;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weka.classifiers.trees.J48;
import weka.core.SerializationHelper;

public class TrainModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mainTrainsOnTheArffInTheFolderGivenAndWritesTheTreeThere() throws Exception {
        File dir = folder.getRoot();
        Files.copy(TrainModel.class.getResourceAsStream("cat.arff"), new File(dir, "cat.arff").toPath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // The capture stream flushes on each write so the evaluation text reaches the buffer, and
        // the finally block restores the real stream even if main throws.
        System.setOut(new PrintStream(out, true));
        try {
            TrainModel.main(new String[] {dir.getPath()});
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString().contains("Correctly Classified Instances"));
        assertTrue(SerializationHelper.read(new File(dir, "cat.model").getPath()) instanceof J48);
    }
}
