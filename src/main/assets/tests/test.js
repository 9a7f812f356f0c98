// The test series' question page (tests QuestionFragment). Everything goes through its bridge,
// window.Android: picks and entries are sent to it and shown back from it. In a running test the
// answer, the input summary and the explanation stay hidden; only the read-only analysis preview
// (Android.isPreview()) shows them.

function selectedIds() {
    return JSON.parse(Android.getSelectedOptions() || "[]");
}

function correctIds() {
    return JSON.parse(Android.getCorrectOptions() || "null") || [];
}

function showSelection() {
    var picked = selectedIds();
    document.querySelectorAll(".option").forEach(function (el) {
        el.classList.toggle("selected", picked.indexOf(el.dataset.optionId) >= 0);
    });
}

// The question may be attempted while the section's attempt limit allows (an answered one always).
function canAttempt() {
    if (Android.isPreview()) return false;
    if (Android.isAttemptable()) return true;
    Android.showToast("You can't attempt this question");
    return false;
}

function selectOption(el) {
    if (!canAttempt()) return;
    Android.selectOption(el.dataset.optionId);
    showSelection();
    var picked = selectedIds().sort(), correct = correctIds().sort();
    Android.setRight(picked.length > 0 && picked.join() === correct.join());
}

function onKeyBoardUp(el) {
    if (!canAttempt()) {
        el.value = Android.getEnteredValue();
        return;
    }
    Android.setEnteredValue(el.value);
    var value = el.value.replace(/ /g, "").trim().toUpperCase();
    Android.setRight(value !== "" && value === Android.getInputAnswer());
}

function showMark() {
    var img = document.querySelector("#markIcon img");
    if (img) img.src = "file:///android_asset/image/" + (Android.isMarked() ? "marked_star.svg" : "star.svg");
}

function toggleMarkQuestion() {
    if (Android.isPreview()) return;
    Android.toggleMarked();
    showMark();
}

// Called by the fragment each second once the page has called onLoaded.
function updateTime() {
    var time = document.getElementById("time");
    if (time) time.textContent = Android.getTimeSpendString();
}

// Only the analysis preview shows the answer, the input summary and the explanation (question.css
// hides .answer and .explanation until the body is .answered), with the right and wrong options.
function showResult() {
    document.body.classList.add("answered");
    var picked = selectedIds(), correct = correctIds();
    document.querySelectorAll(".option").forEach(function (el) {
        var id = el.dataset.optionId;
        el.classList.toggle("right", correct.indexOf(id) >= 0);
        el.classList.toggle("wrong", picked.indexOf(id) >= 0 && correct.indexOf(id) < 0);
    });
    var field = document.getElementById("textField");
    if (field && field.value) field.classList.add(Android.isCorrectAnswer() ? "right" : "wrong");
}

document.addEventListener("DOMContentLoaded", function () {
    var preview = Android.isPreview();
    showSelection();
    var field = document.getElementById("textField");
    if (field) {
        field.value = Android.getEnteredValue();
        field.disabled = preview;
    }
    showMark();
    updateTime();
    if (preview) showResult();
    Android.onLoaded();
});
