#!/usr/bin/env python3
"""Development-time tool: rewrite minified Compose names in first-commit files in place.

Usage: tools/compose-map.py [--dry] FILE...   (prints per file how many lines changed)

Reads tools/compose-map.txt (format described at its top). Only the minified tokens are replaced;
a call rewritten by a `call` rule is the one exception: its argument list is re-emitted (on the
call's first line when the call spans several lines).
"""
import os
import re
import sys

HERE = os.path.dirname(os.path.abspath(__file__))


def load(path=os.path.join(HERE, "compose-map.txt")):
    classes, texts, calls = [], [], []
    for raw in open(path, encoding="utf-8"):
        line = raw.strip()
        if not line or line.startswith("#"):
            continue
        kind, rest = line.split(" ", 1)
        left, right = [x.strip() for x in rest.split(" = ", 1)]
        if kind == "class":
            classes.append((left, right))
        elif kind == "text":
            texts.append((left, right))
        elif kind == "call":
            name, n = left.rsplit("/", 1)
            calls.append((name, int(n), right))
    # longest first so a qualified name wins over its short form
    texts.sort(key=lambda t: -len(t[0]))
    calls.sort(key=lambda t: -len(t[0]))
    return classes, texts, calls


def split_args(s, start):
    """s[start] is just after '('. Returns (args, index after ')')."""
    depth, cur, args, i, quote = 0, [], [], start, None
    while i < len(s):
        c = s[i]
        if quote:
            cur.append(c)
            if c == "\\":
                cur.append(s[i + 1]); i += 1
            elif c == quote:
                quote = None
        elif c in "\"'":
            quote = c; cur.append(c)
        elif c in "([{":
            depth += 1; cur.append(c)
        elif c in ")]}":
            if depth == 0:
                a = "".join(cur).strip()
                if a or args:
                    args.append(a)
                return args, i + 1
            depth -= 1; cur.append(c)
        elif c == "," and depth == 0:
            args.append("".join(cur).strip()); cur = []
        else:
            cur.append(c)
        i += 1
    raise ValueError("unbalanced call")


WRAP = {
    "Color": "composehelpers.ComposerCalls.color({})",
    "Dp": "androidx.compose.ui.unit.Dp(({}).toFloat())",
    "TextOverflow": "composehelpers.ComposerCalls.overflow({})",
    "Sp": "composehelpers.ComposerCalls.textUnit({})",
    "Slot": "composehelpers.ComposerCalls.slot({})",
}


IMPORTS = set()
ALIASES = set()


def render(template, args):
    head, *opts = template.split(" @")
    opts = dict((o.split("=", 1) + [""])[:2] for o in opts)
    if "import" in opts:
        IMPORTS.update(opts.pop("import").split(","))
    if not opts:
        return re.sub(r"\$\{(\d+)\}", lambda m: args[int(m.group(1)) - 1], head)
    if "call" in opts:
        body = head + "(" + re.sub(r"\$\{(\d+)\}", lambda m: args[int(m.group(1)) - 1], opts["call"]) + ")"
        composer = args[int(opts.get("composer", "0")) - 1]
    else:
        params = opts["params"].split(",")
        mask = int(args[int(opts["mask"]) - 1].replace("_", ""), 0)
        named = []
        for i, p in enumerate(params):
            p, _, bit = p.partition("#")
            if mask >> int(bit or i) & 1:
                continue
            name, _, kind = p.partition(":")
            value = args[i]
            named.append(name + " = " + (WRAP[kind].format(value) if kind else value))
        body = head + "(" + ", ".join(named) + ")"
        composer = args[len(params)]
    if "composable" in opts:
        return "composehelpers.ComposerCalls.run(%s) { %s }" % (composer, body)
    return body


def rewrite(text, rules):
    classes, texts, calls = rules
    IMPORTS.clear()
    # imports: alias the real class under the short minified name
    for mini, real in classes:
        short = mini.rsplit(".", 1)[1]
        text = re.sub(r"^import %s(;?)$" % re.escape(mini), r"import %s as %s\1" % (real, short), text, flags=re.M)
    # calls first (they may contain other tokens in their arguments, handled after)
    for name, n, template in calls:
        pat = re.compile(r"(?<![\w.])%s\(" % re.escape(name))
        pos = 0
        while True:
            m = pat.search(text, pos)
            if not m:
                break
            try:
                args, end = split_args(text, m.end())
            except ValueError:
                pos = m.end(); continue
            if len(args) != n:
                pos = m.end(); continue
            args = [" ".join(a.split()) for a in args]
            try:
                new = render(template, args)
            except (ValueError, IndexError):  # a mask that is not a literal: left for hand work
                pos = m.end(); continue
            text = text[:m.start()] + new + text[end:]
            pos = m.start() + len(new)
    comment = re.compile(r"^\s*(//|\*|/\*)")
    lines = text.split("\n")
    for k, line in enumerate(lines):
        if comment.match(line):
            continue
        for mini, real in texts:
            real, _, imp = real.partition(" @import=")
            if imp and re.search(r"(?<![\w.])" + re.escape(mini), line):
                IMPORTS.add(imp)
            line = re.sub(r"(?<![\w.])%s(?![\w])" % re.escape(mini) if mini[-1].isalnum() else r"(?<![\w.])" + re.escape(mini), real.replace("\\", "\\\\"), line)
        lines[k] = line
    text = "\n".join(lines)
    for mini, real in classes:
        text = re.sub(r"(?<![\w.])%s(?![\w])" % re.escape(mini), real, text)
    # extension functions a `call` rule needs (@import=...) are imported once
    for imp in sorted(IMPORTS):
        if not re.search(r"^import %s$" % re.escape(imp), text, flags=re.M):
            m = re.search(r"^import .*$", text, flags=re.M) or re.search(r"^package .*$", text, flags=re.M)
            text = text[:m.end()] + "\nimport " + imp + text[m.end():]
    # an import of a minified name that is no longer used goes
    for m in re.finditer(r"^import [\w.]*\.(\w+_\d)\n", text, flags=re.M):
        if not re.search(r"(?<![\w.])%s\b" % m.group(1), text[:m.start()] + text[m.end():]):
            text = text.replace(m.group(0), "", 1)
    return text


def main(argv):
    dry = "--dry" in argv
    rules = load()
    ALIASES.update(c[0].rsplit(".", 1)[1] for c in rules[0])
    for path in [a for a in argv if a != "--dry"]:
        if not path.endswith(".kt"):
            print("%s: skipped (the rules write Kotlin; map Java files by hand)" % path)
            continue
        old = open(path, encoding="utf-8").read()
        new = rewrite(old, rules)
        changed = sum(1 for a, b in zip(old.splitlines(), new.splitlines()) if a != b)
        code = "\n".join(l for l in new.splitlines() if not re.match(r"\s*(//|\*|/\*|import )", l))
        left = sorted(set(re.findall(r"\b[A-Za-z]\w*_\d\b|composer\.[A-Za-z]\(", code)) - ALIASES)
        print("%s: %d lines changed, %d -> %d lines; minified left: %s" % (
            path, changed, len(old.splitlines()), len(new.splitlines()), " ".join(left) or "-"))
        if not dry and new != old:
            open(path, "w", encoding="utf-8").write(new)


if __name__ == "__main__":
    main(sys.argv[1:])
