/*
 * Tests the AutoCorrect command-line program from outside by writing a word list (.l), a keyboard
 * file (.b) and text files into a temporary folder, running main and comparing the file it writes.
 * Standard output is captured in a buffer before each test, and both standard streams are restored
 * afterwards, so prompts and error messages can be checked. The program's output lands in the
 * working directory under a name equal to a millisecond timestamp, which run finds by trying each
 * millisecond between the moments just before and after main ran.
 */
package correct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoCorrectTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The real streams are kept at construction so tearDown can put them back even after a test
     * has replaced standard input.
     */
    private final InputStream stdin = System.in;
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private String words;
    private String keys;

    @Before
    public void setUp() throws IOException {
        // Autoflush is on so everything the program prints reaches the buffer before assertions
        // read it.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        words = write("words.l", "The then quick don't");
        // Each pair names a key and the key it may be mistaken for, so g:h is what lets the typed
        // tge below be read as the.
        keys = write("keys.b", "t:r g:h e:w h:j q:w u:y i:o x:c k:l");
    }

    @After
    public void tearDown() {
        System.setIn(stdin);
        System.setOut(stdout);
    }

    private String write(String name, String content) throws IOException {
        File file = folder.newFile(name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** Runs the program and returns the output file it wrote, which is then deleted. */
    private String run(String... args) throws IOException {
        long before = System.currentTimeMillis();
        AutoCorrect.main(args);
        long after = System.currentTimeMillis();
        // The first existing file whose name is a millisecond inside the inclusive window is read
        // and then deleted, so a later test cannot pick it up.
        for (long time = before; time <= after; time++) {
            File output = new File(Long.toString(time));
            if (output.isFile()) {
                String content = new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
                assertTrue(output.delete());
                return content;
            }
        }
        // Adding what was printed shows the program's own message when it wrote no file.
        throw new AssertionError("no output file; printed: " + printed);
    }

    @Test
    public void correctsTextFileNamedOnCommandLine() throws IOException {
        String text = write("text.txt", "Tge quixk, the - 42 tge teh.");
        // Tge is matched in lower case, and the known word the, the dash and 42 get no line; teh
        // has no candidate, so only its dash follows it.
        assertEquals("tge - the then\nquixk - quick\ntge - the then\nteh -",
                run(text, keys, words));
    }

    @Test
    public void asksAgainForRejectedNameAtPrompt() throws IOException {
        String text = write("text.txt", "tge");
        // The transcript expected below shows keys.txt not being accepted at the keyboard prompt,
        // then a text prompt, then the keyboard prompt once more, answered with the real keyboard
        // file.
        System.setIn(new ByteArrayInputStream(("keys.txt\n" + text + "\n" + keys + "\n").getBytes(StandardCharsets.UTF_8)));
        assertEquals("tge - the then", run(words));
        assertEquals("Enter a keyboard file: Enter a text file: Enter a keyboard file: ", printed.toString());
    }

    @Test
    public void keepsCorrectionsTiedWithTheTenth() throws IOException {
        String list = write("ties.l", "bz cz dz ez fz gz hz iz jz kz lz bzz");
        // The letter a has eleven neighbours and z has none, so az yields eleven two-letter
        // candidates.
        String keyboard = write("ties.b", "a:bcdefghijkl z:");
        String text = write("ties.txt", "az");
        // More than ten corrections are kept because they tie, while bzz, which ranks below them,
        // is left out.
        assertEquals("az - bz cz dz ez fz gz hz iz jz kz lz", run(list, keyboard, text));
    }

    @Test
    public void reportsMissingFileWithoutOutput() {
        long before = System.currentTimeMillis();
        // The word list and keyboard file exist, but the third path does not.
        AutoCorrect.main(new String[] {words, keys, folder.getRoot() + "/missing.txt"});
        assertTrue(printed.toString().startsWith("File not found"));
        // No timestamp-named file may exist for any millisecond from the start of the test to each
        // check, so nothing was written.
        for (long time = before; time <= System.currentTimeMillis(); time++) {
            assertFalse(new File(Long.toString(time)).exists());
        }
    }
}
