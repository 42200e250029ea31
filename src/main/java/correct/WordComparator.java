package correct;

import java.util.Comparator;

/**
 * 
 * A comparator class that allows you to compare words given a reference word
 * Words are compared by minimum characters off and alphabetical order
 * 
 *
 */
public class WordComparator implements Comparator<String> {

    /**
     * Contains the character array of the reference word
     */
    private char[] word;

    /**
     * Constructs the comparator
     * @param s The reference word
     * @pre s != null
     * @post Constructs the comparator
     */
    public WordComparator(String s) {
        word = s.toCharArray();
    }

    @Override
    /**
     * Compares two words by minimum characters off and alphabetical order
     * @param word1 One of the words to compare
     * @param word2 The other of the words to compare
     * @pre word1 != null and word2 != null
     * @post Returns an integer indicating the comparison of the two words
     * @return An integer that is less than 0 if word1 is less off and if they 
	 * 		are equal off then alphabetically less, equals 0 if both are the same,
	 * 		and greater than 0 if word1 is more off and if they are equal by off word1
	 * 		is alphabetically greater
     */
    public int compare(String word1, String word2) {
        // Equal scores fall back to case-insensitive order, so among equally close corrections the
        // alphabetically first leaves the queue first.
        if (charactersOff(word1) - charactersOff(word2) == 0) {
            return String.CASE_INSENSITIVE_ORDER.compare(word1, word2);
        }
        return charactersOff(word1) - charactersOff(word2);
    }
    
    /**
     * Called by the compare method
     * @param s The word to compare to the reference word
     * @pre s != null
     * @post Returns an int representing the word's difference from the reference 
	 * 		word defined as characters off and differences in the length of the words
     * @return The number of characters off
     */
    public int charactersOff(String s) {
        // Score is the extra length plus mismatches over the reference's positions. Example: for
        // reference "teh", "the" scores 0 + 2 = 2 and "then" scores 1 + 2 = 3. s must be at least
        // as long as the reference or letters[i] throws; corrections from Trie.correct always are.
        int difference = s.length() - word.length;
        char[] letters = s.toCharArray();
        for (int i = 0; i < word.length; i++) {
            if (letters[i] != word[i]) {
                difference++;
            }
        }
        return difference;
    }
}
