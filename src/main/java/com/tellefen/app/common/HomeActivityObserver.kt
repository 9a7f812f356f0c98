package com.tellefen.app.common
