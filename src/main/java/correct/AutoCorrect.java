package correct;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.Scanner;

/**
 * Takes three parameters: a word list file (name ending in 'l'), a keyboard file (name ending in 'b'),
 * and a text file. It writes the options for the corrections of the errors in the text file to an
 * output file named after the current time in milliseconds.
 *
 */
public class AutoCorrect {
    public static void main(String[] args) {
        String wordListFile = "";
        String keyboardFile = "";
        String textFile = "";

        // assigns the files based on the file extension name: .l , .b, or another txt file
        for (int i = 0; i < args.length; i++) {
            // Only the last character of each argument picks its role: ending 'l' is the word
            // list, 'b' the keyboard, anything else the text file. A later argument of the same
            // kind replaces an earlier one.
            char lastChar = args[i].charAt(args[i].length() - 1);

            if (lastChar == 'l') {
                wordListFile = args[i];
            } else if (lastChar == 'b') {
                keyboardFile = args[i];
            } else {
                textFile = args[i];
            }
        }

        // keeps loop running while these are blank:
        Scanner s = new Scanner(System.in);
        // Prompts again for each name still blank; an answer that fails its check leaves it blank
        // for the next pass. At the prompt the text file name must end in 't', unlike on the
        // command line.
        while (wordListFile == "" || keyboardFile == "" || textFile == "") {
            if (wordListFile == "") {
                System.out.print("Enter a word list file: ");
                String input = s.next();
                if (input.length() > 2 && input.charAt(input.length() - 1) == 'l') {
                    wordListFile = input;
                }
            } 

            if (keyboardFile == "") {
                System.out.print("Enter a keyboard file: ");
                String input = s.next();
                if ((input.length() > 2) && (input.charAt(input.length() - 1) == 'b')) {
                    keyboardFile = input;
                }
            }

            if (textFile == "") {
                System.out.print("Enter a text file: ");
                String input = s.next();
                if ((input.length() > 2) && (input.charAt(input.length() - 1) == 't')) {
                    textFile = input;
                }
            }
        }
        s.close();

        /*
         * initializes trie, array list of errors, and hash map neighbors
         * then takes all inputs and organizes them
         */
        try {
            Scanner wordList = new Scanner(new FileInputStream(wordListFile));
            Trie trie = new Trie();
            while (wordList.hasNext()) {
                trie.insert(wordList.next());
            }
            wordList.close();

            Scanner input = new Scanner(new FileInputStream(textFile));
            ArrayList<String> errors = new ArrayList<String>();
            while (input.hasNext()) {
                String current = input.next();
                // Tokens are reduced to lowercase letters so every character maps into the trie's
                // 'a' to 'z' slots.
                current = current.replaceAll("[^a-zA-Z]", "");
                current = current.toLowerCase();
                // Repeated misspellings are added once per occurrence, so each gets its own output
                // line. A token with no letters is skipped.
                if (!current.isEmpty() && !trie.exists(current)) {
                    errors.add(current);
                }
            }
            input.close();

            Scanner keyboard = new Scanner(new FileInputStream(keyboardFile));
            HashMap<Character, char[]> neighbors = new HashMap<Character, char[]>();
            while (keyboard.hasNext()) {
                String current = keyboard.next();
                char letter = current.charAt(0);
                char[] letters = current.substring(1).toCharArray();
                // The token's first character is the letter and its second is overwritten by that
                // letter, so the list starts with the letter itself and the original letter is
                // also tried. Example: "qxwa" maps 'q' to {q, w, a}. A one-character token leaves
                // an empty array and throws here.
                letters[0] = letter;
                neighbors.put(letter, letters);
            }
            keyboard.close();


            /*
             * creates new file then uses priority queue with word comparator to sort
             * list of 10 corrections and outputs to file
             */


            long time = Calendar.getInstance().getTime().getTime();
            // Output goes to a file named by the current millisecond count, with no extension.
            // Failing to create it surfaces as FileNotFoundException, caught below.
            PrintWriter writer = new PrintWriter(time + "", "UTF-8");
            for (int i = 0; i < errors.size(); i++) {
                String error = errors.get(i);
                WordComparator comparator = new WordComparator(error);
                // The capacity is only an initial size; the queue holds every correction found.
                PriorityQueue<String> corrections = new PriorityQueue<String>(10, comparator);
                trie.correct(corrections, error, neighbors, "");
                writer.print(error + " -");
                boolean hasTen = true;
                String last = "";
                for (int j = 0; j < 10; j++) {
                    if (!corrections.isEmpty()) {
                        last = corrections.remove();
                        writer.print(" " + last);
                    } else {
                        hasTen = false;
                        break;
                    }
                }
                // After ten, words scoring no worse than the tenth are still printed, so ties at
                // the cut-off are all kept. Example: if the tenth and the next two score 1, twelve
                // are printed.
                if (hasTen) {
                    int lastValue = comparator.charactersOff(last);
                    while (!corrections.isEmpty()) {
                        String currentWord = corrections.remove();
                        if (comparator.charactersOff(currentWord) <= lastValue) {
                            writer.print(" " + currentWord);
                        } else {
                            break;
                        }
                    }
                }
                // No line break follows the last error.
                if (i != errors.size() - 1) {
                    writer.println();
                }
            }
            writer.close();
        } catch (FileNotFoundException e) {
            System.out.println("File not found");
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("Error creating output file");
            e.printStackTrace();
        }
    }
}
