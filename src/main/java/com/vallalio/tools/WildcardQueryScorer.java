/*
 * Scores tokens for Lucene's highlighter by matching each token's text against wildcard patterns
 * built from query terms. Terms are passed in directly or come from getTerms, which scans the
 * query's string form and gives weight 1 to each word that follows the field name. The constructor
 * turns each term into a whole-string regex stored in an array parallel to its weight.
 * startFragment resets the per-fragment total and the set of seen tokens, so it must run before
 * getTokenScore. Each distinct token text adds its weight to the fragment score only once.
 */
package com.vallalio.tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.highlight.Scorer;
import org.apache.lucene.search.highlight.TextFragment;
import org.apache.lucene.search.highlight.WeightedTerm;

public class WildcardQueryScorer implements Scorer {
  private float totalScore = 0;
  /**
   * Created in startFragment; getTokenScore fails on null if no fragment has been started.
   */
  private HashSet<String> uniqueTermsInFragment;
  private float maxTermWeight;
  private String[] regexs;
  /**
   * weights[i] is the weight for regexs[i]; both arrays are always the same length.
   */
  private Float[] weights;

  private static Log log = LogFactory.getLog(WildcardQueryScorer.class);

  public WildcardQueryScorer(Query query, String fieldName) {
    this(getTerms(query, fieldName));
  }

  public WildcardQueryScorer(WeightedTerm[] weightedTerms) {
    Map<String, WeightedTerm> cachedTerms = new HashMap<String, WeightedTerm>();
    List<String> regexList = new ArrayList<String>();
    List<Float> weightedList = new ArrayList<Float>();
    // A repeated term with a lower or equal weight is skipped. A heavier repeat is appended rather
    // than replaced, so for "a*" at 1.0 and then 2.0 both patterns are kept, and because the later
    // match wins, "ab" scores 2.0.
    for (WeightedTerm weightedTerm : weightedTerms) {
      WeightedTerm existingTerm = cachedTerms.get(weightedTerm.getTerm());
      if (existingTerm == null || existingTerm.getWeight() < weightedTerm.getWeight()) {
        cachedTerms.put(weightedTerm.getTerm(), weightedTerm);
        regexList.add(toRegex(weightedTerm.getTerm()));
        weightedList.add(weightedTerm.getWeight());
        maxTermWeight = Math.max(maxTermWeight, weightedTerm.getWeight());
      }
    }
    regexs = regexList.toArray(new String[regexList.size()]);
    weights = weightedList.toArray(new Float[regexList.size()]);
  }

  private String toRegex(String term) {
    // A trailing boost ("^2.0") is dropped; '*' is translated and other characters match literally.
    // String.matches needs the whole token, so "foo*" matches "foobar" but not "afoo".
    term = term.replaceFirst("\\^[0-9.]+$", "");
    StringBuilder regex = new StringBuilder();
    // The limit of -1 keeps empty pieces, so "fo*o*" splits into "fo", "o", "" and becomes quoted
    // fo, .*, quoted o, .* while "*" alone gives ".*".
    String[] parts = term.split("\\*", -1);
    for (int i = 0; i < parts.length; i++) {
      if (i > 0) regex.append(".*");
      if (parts[i].length() > 0) regex.append(Pattern.quote(parts[i]));
    }
    return regex.toString();
  }

  /**
   * @see org.apache.lucene.search.highlight.Scorer#init(org.apache.lucene.analysis.TokenStream)
   */
  public TokenStream init(TokenStream tokenStream) throws IOException {
    // Returning null leaves the highlighter working on the stream it passed in, since this scorer
    // needs only each token's text.
    return null;
  }

  /**
   * @see org.apache.lucene.search.highlight.Scorer#startFragment(org.apache.lucene.search.highlight.TextFragment)
   */
  public void startFragment(TextFragment newFragment) {
    uniqueTermsInFragment = new HashSet<String>();
    totalScore = 0;
  }

  /**
   * Returns the same running total as getFragmentScore.
   */
  public float getTokenScore() {
    return totalScore;
  }


  /**
   * @see org.apache.lucene.search.highlight.Scorer#getTokenScore(org.apache.lucene.analysis.Token)
   */
  public float getTokenScore(Token token) {
    String termText = token.term();

    float weight = -1;
    // Every pattern is tested and the last one that matches sets the weight, not the largest.
    for (int i = 0; i < regexs.length; i++) {
      if (termText.matches(regexs[i])) {
        weight = weights[i];
      }
    }
    // -1 marks no match; such tokens score 0 and leave the fragment total unchanged.
    if (weight == -1)
      return 0;

    // if the terms have already been seen
    // don't count them again in score.
    if (!uniqueTermsInFragment.contains(termText)) {
      totalScore += weight;
      uniqueTermsInFragment.add(termText);
    }
    // The weight is returned for every occurrence so each one is highlighted, even though only the
    // first counts toward the total.
    return weight;
  }

  /**
   * @see org.apache.lucene.search.highlight.Scorer#getFragmentScore()
   */
  public float getFragmentScore() {
    return totalScore;
  }

  /**
   * @return The highest weighted term (useful for passing to GradientFormatter
   *                to set top end of coloring scale.
   */
  public float getMaxTermWeight() {
    return maxTermWeight;
  }
  public void allFragmentsProcessed() {
  }
  
  public static WeightedTerm[] getTerms(Query query, String fieldName) {
    // A null field name is rejected at once, because it would never equal a token.
    if (fieldName == null) {
      throw new IllegalStateException("fieldName may not be null");
    }

    String queryString = query.toString();

    List<WeightedTerm> weightedTermList = new ArrayList<WeightedTerm>();

    // Space, +, -, :, ( and ) are dropped as separators, so "+body:foo* -title:bar" with field
    // "body" yields "foo*", and "body:foo-bar" yields only "foo". A boost such as "foo^2.0" stays
    // in the token and is removed later by toRegex.
    StringTokenizer tokens = new StringTokenizer(queryString, " +-:()", false);
    while (tokens.hasMoreTokens()) {
      String token = tokens.nextToken();
      // A field name that is the last token adds no term.
      if (token.equals(fieldName) && tokens.hasMoreElements()) {
        token = tokens.nextToken();
        weightedTermList.add(new WeightedTerm(1.f, token));
      }
    }

    return weightedTermList.toArray(new WeightedTerm[weightedTermList.size()]);
  }

}
