package correct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.PriorityQueue;

public class Trie {

    /**
     * Represents the nodes in the Trie
     */
    private class Node {

        //Node is word or not
        public boolean isWord;
        
        //Child nodes to node
        public Node[] next;

        /**
         * Constructor for node
         * @pre None
         * @post Constructs the node as not a word and creates new array for node's children
         */
        public Node() {
            isWord = false;
            // One slot per letter, indexed by c - 'a'; any character outside 'a' to 'z'
            // throws ArrayIndexOutOfBoundsException, so every string passed in, except to insert,
            // must be lowercase a to z.
            next = new Node[26];
        }
    }

    /**
     * root node of the Trie
     */
    private Node root;

    /**
     * Constructs a trie that takes no elements
     * @pre None
     * @post Constructs an empty trie
     */
    public Trie() {
        root = new Node();
    }

    /**
     * Takes a string element and inserts it into the trie
     * @param s The string to insert
     * @pre s != null
     * @post Inserts the word into the trie
     */
    public void insert(String s) {
        // Word list entries get the filtering applied to the text file: they are reduced to
        // lowercase letters.
        Node current = root;
        for (char c : s.replaceAll("[^a-zA-Z]", "").toLowerCase().toCharArray()) {
            if (current.next[c - 'a'] == null) {
                current.next[c - 'a'] = new Node();
            }
            current = current.next[c - 'a'];
        }
        current.isWord = true;
    }
    
    /**
     * Checks whether the given string is a complete word in the trie
     * @param s The word to check
     * @return Whether or not the word is in the trie
     */
    public boolean exists(String s) {
        Node current = root;
        for (char c : s.toCharArray()) {
            current = current.next[c - 'a'];
            if (current == null) {
                return false;
            }
        }
        // Reaching the node is not enough: a prefix of a stored word counts as a word only if its
        // node is marked.
        if (current.isWord) {
            return true;
        }
        return false;
    }
    
    /**
     * Takes a string element and returns an Array List with possible completions
     * @param s The string to complete
     * @return ArrayList containing the possible completions
     * @pre s != null
     * @post Constructs the possible completions of the string
     */
    public ArrayList<String> complete(String s) {
        ArrayList<String> completions = new ArrayList<String>();
        Node current = root;
        for (char c : s.toCharArray()) {
            current = current.next[c - 'a'];
            if (current == null) {
                return completions;
            }
        }
        // The walk over children 0 to 25 adds a node before its descendants, so completions come
        // out alphabetically and include s itself when s is a word.
        completeHelper(completions, current, s);
        return completions;
    }
    
    /**
     * Recursively builds variants of the word by replacing each letter with the letters
     * listed for it in the keyboard layout, and adds every word of the trie that matches
     * a full-length variant or completes it
     * @param corrections The queue the found corrections are added to
     * @param word The misspelled word
     * @param kBLayout The letters to try for each letter of the word
     * @param build The variant built so far
     */
    public void correct(PriorityQueue<String> corrections, String word, HashMap<Character, char[]> kBLayout, String build) {
        
        // Every letter of word needs an entry in kBLayout; a missing one gives null and the loop
        // throws NullPointerException.
        if (build.length() != word.length()) {
            char currentLetter = word.charAt(build.length());
            char[] neighbors = kBLayout.get(currentLetter);
            for (char c : neighbors) {
                String newBuild = build + c;
                // Branches with no stored word below them are cut here, which keeps the search
                // from trying every combination of neighbors.
                if (prefixExists(newBuild)) {
                    correct(corrections, word, kBLayout, newBuild);
                }
            }
        } else {
            if (prefixExists(build)) {
                // Every correction is at least as long as the misspelled word, since only
                // completions of a full-length variant are added.
                for (String complete : complete(build)) {
                    // contains is a linear scan; the check keeps a word from being queued twice
                    // when the same variant is built twice.
                    if (!corrections.contains(complete)) {
                        corrections.add(complete);
                    }
                }
                if (exists(build)) {
                    if (!corrections.contains(build)) {
                        corrections.add(build);
                    }
                }
            }
        }   
    }
    
    /**
     * Helper for complete to fill the array list of completions
     * @param completions The array list to fill
     * @param current The current node
     * @param s The word built up to this node
     * @pre completions and current cannot be null ;
     * @post Fills the array list with the word built up
     */
    private void completeHelper(ArrayList<String> completions, Node current, String s) {
        if (current.isWord) {
            completions.add(s);
        }
        for (int i = 0; i < 26; i++) {
            if (current.next[i] != null) {
                completeHelper(completions, current.next[i], s + (char) (i + 'a'));
            }
        }
    }
    
    /**
     * Checks to see if a prefix exists within the Trie
     * @param s The prefix to check
     * @return Whether or not the prefix exists within the Trie
     * @pre s != null
     * @post Whether or not the prefix exists is returned
     */
    private boolean prefixExists(String s) {
        Node current = root;
        for (char c : s.toCharArray()) {
            current = current.next[c - 'a'];
            if (current == null) {
                return false;
            }
        }
        return true;
    }
}
