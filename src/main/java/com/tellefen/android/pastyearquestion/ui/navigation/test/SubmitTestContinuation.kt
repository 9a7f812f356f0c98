package com.tellefen.android.pastyearquestion.ui.navigation.test
