/*
 * Shows the exam books returned by the metadata API inside a Compose view wrapped in MdcTheme,
 * whose content comes from BooksListContent given this fragment. The nested view model starts the
 * fetch as soon as it is created, and reads the country, exam group, exam and source from a
 * bundle, with defaults for each. renderBook draws one book as a card. Its button navigates
 * through a deep-link URI built from the book's metaId and title.
 */
package com.tellefen.android.theory.ui.books

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.currentComposer
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.metadata.MetadataApi
import com.google.accompanist.themeadapter.material.MdcTheme
import app.compose.ComposeViewFactory.createComposeView
import config.ExamConfig.DefaultSettings
import exam.content.Book
import navigation.navigateToUriString
import androidx.navigation.fragment.findNavController

/**
 * Lists books from the metadata API, each as a card with an "Open" button that goes to the book's
 * chapters.
 */
class BooksListFragment: Fragment() {
    /**
     * Loading begins in init, so the fetch starts when the view model is first created rather than
     * when the UI first reads the result.
     */
    class BooksViewModel: androidx.lifecycle.ViewModel() {
        /**
         * Each key missing from the bundle falls back to a DefaultSettings value, except "from",
         * which falls back to the literal "qs".
         */
        val books = ResultViewModel<List<Book>> { _, bundle ->
            with (MetadataApi.MetadataCalls) {
                examBooks(
                    country = bundle.getString("country", DefaultSettings.defaultCountry()),
                    examGroup = bundle.getString("examGroup", DefaultSettings.defaultExamGroup()),
                    exam = bundle.getString("exam", DefaultSettings.defaultExam()),
                    from = bundle.getString("from", "qs")
                )
            }
        }
        /**
         * Launched in viewModelScope, so the load is cancelled when the view model is cleared.
         */
        init { books.launchLoad(viewModelScope) }
    }

    @Composable fun renderBook(book: Book) {
        Card(modifier = Modifier.fillMaxWidth(fraction = 1.0f)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1.0f)
                    .padding(8.0.dp),
                verticalArrangement = Arrangement.spacedBy(8.0.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A book with no image gets no placeholder, so its row holds only the title.
                    book.image?.let { url ->
                        GlideImage(imageModel = { url }, modifier = Modifier
                            .size(100.dp),
                            imageOptions = ImageOptions(contentScale = ContentScale.Fit)
                        )
                    }
                    // The weight gives the title all width left after the 100dp image, so long
                    // titles wrap instead of pushing the image off the card.
                    Text(text = book.title, Modifier.weight(1.0f, true), style = MaterialTheme.typography.h6)
                }
                // The title is passed through Uri.encode so spaces, "&" or "?" in it cannot break
                // the query string. For example, "A & B" is sent as "A%20%26%20B".
                OutlinedButton(
                    onClick = {
                        findNavController().navigateToUriString(
                            "tellefen://theory/books/chapters/${book.metaId}?title=${Uri.encode(book.title)}")
                    },
                    modifier = Modifier.fillMaxWidth(fraction = 1.0f),
                    shape = RoundedCornerShape(percent = 20)
                ) {
                    Text(text = "Open")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = createComposeView {
        MdcTheme {
            // BooksListContent returns a composable function that is called directly with the
            // current composer and 0 as its second argument.
            BooksListContent(this@BooksListFragment)(currentComposer, 0)
        }
    }
}
