/*
 * Checks that WildcardQueryScorer lets Lucene's Highlighter mark every word that the parsed
 * wildcard query "foot*" matches in the description field. The default formatter wraps each word
 * in <B> tags.
 */
package com.vallalio.tools;

import static org.junit.Assert.assertEquals;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.highlight.Highlighter;
import org.junit.Test;

public class WildcardQueryScorerTest {

    @Test
    public void highlightsTheWordsAWildcardMatches() throws Exception {
        StandardAnalyzer analyzer = new StandardAnalyzer();
        Query query = new QueryParser("description", analyzer).parse("foot*");
        Highlighter highlighter = new Highlighter(new WildcardQueryScorer(query, "description"));

        String text = "the football match ended before the footbridge opened";
        // The text is shorter than the highlighter's default fragment size, so the best fragment
        // is the whole sentence.
        String best = highlighter.getBestFragment(analyzer, "description", text);

        assertEquals("the <B>football</B> match ended before the <B>footbridge</B> opened", best);
    }
}
